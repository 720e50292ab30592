/*
 * Turns a test broadcast into a notification. It reads the test and class extras, saves them to
 * preferences, and picks the tap target from the "type" extra: type 0 goes to
 * OldFragmentHelperActivity with an identifier based on is_admin, and type 1 goes to
 * ClassRoomDetaiilActivity for the class. On Android 8.0 and later it creates the channel first.
 * Every notification is posted with id 0, so a new one replaces the previous one.
 */
package com.lorriro.classroom.Test;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorriro.classroom.ClassRoomDetaiilActivity;
import com.lorriro.common.UserSession;
import com.myclasscampus.lorriro.R;
import app.storage.prefs.PrefsHelper;

public class TestBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String content = "";

        NotificationManager notificationManager = (NotificationManager)context. getSystemService(Context.NOTIFICATION_SERVICE);

        String testId = intent.getStringExtra("test_id");
        String testName = intent.getStringExtra("test_name");
        String testEndTime = intent.getStringExtra("end_time");
        String classId = intent.getStringExtra("class_id");
        String className = intent.getStringExtra("class_name");
        int type  = intent.getIntExtra("type",0);
        String mUserId = new UserSession(context).getUserId();

        // These values are saved for every type, before the branch on type and before any
        // notification is built.
        PrefsHelper.putString("test_id", testId);
        PrefsHelper.putString("test_name", testName);
        PrefsHelper.putString("user_id", mUserId);
        PrefsHelper.putString("test_end_time", testEndTime);

        PrefsHelper.putString("class_id",classId);
        PrefsHelper.putString("class_name",className);
        PrefsHelper.save();

        // Type 0 opens the test result screen, type 1 opens the classroom before a test starts.
        final Intent notifyIntent;
        if(type == 0)
        {
             notifyIntent = new Intent(context, OldFragmentHelperActivity.class);
            notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Identifier 0 when is_admin is true, otherwise 1, including when the extra is absent.
            if(intent.getBooleanExtra("is_admin",false))
            {
                notifyIntent.putExtra("identifier", 0);
            }
            else
            {
                notifyIntent.putExtra("identifier", 1);
            }
            // The second wording is used only when the name contains both "test" and "Test"; e.g.
            // "Unit Test" lacks lowercase "test" and gets the other suffix, with different quote
            // spacing.
            if(testName.contains("test") && testName.contains("Test"))
            {
                content = context.getString(R.string.testResultNotificationText)+" \""+ testName+"\" "+context.getString(R.string.testResultNotificationText2);
            }
            else
            {
                content = context.getString(R.string.testResultNotificationText)+" \" " +testName+"\" "+context.getString(R.string.teastResultNotificationText1);
            }
        }
        else if(type == 1)
        {
            notifyIntent = new Intent(context, ClassRoomDetaiilActivity.class);
            notifyIntent.putExtra("class_name", "");
            notifyIntent.putExtra("flag", true);
            notifyIntent.putExtra("class_id", classId);

            // The same two-case check picks the suffix, and the second branch joins the suffix
            // with no space before it.
            if(testName.contains("test") && testName.contains("Test"))
            {
                content = context.getString(R.string.testNotificationGetReady)+" "+testName+" "+ context.getString(R.string.testNotificationGetReady10Minutes1);
            }
            else
            {
                content = context.getString(R.string.testNotificationGetReady)+" "+testName+ context.getString(R.string.testNotificationGetReady10Minutes);
            }
        }
        else
        {
            notifyIntent = null;
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, a later notification whose intent matches
        // updates the extras of the existing pending intent instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Creating a channel with an existing id again is allowed; the system keeps the importance
        // and alert settings from the first creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            String CHANNEL_ID = "my_class_campus";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "My Notifications",
                    NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            channel.setDescription("Learnbridge Notification");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            // Pattern: no delay, vibrate 1000 ms, pause 500 ms, vibrate 1000 ms.
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,"my_class_campus")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_splash_logo)
                .setTicker(className)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(testName)
                .setContentText(content);

        Notification notificationCompat = notificationBuilder.build();
        // System default light, sound and vibration are added to the built notification; on
        // Android 8.0 and later the channel settings govern these.
        notificationCompat.defaults |= Notification.DEFAULT_LIGHTS;
        notificationCompat.defaults |= Notification.DEFAULT_SOUND;
        notificationCompat.defaults |= Notification.DEFAULT_VIBRATE;
        notificationCompat.flags |= Notification.FLAG_AUTO_CANCEL;

        // The fixed id 0 means only one of these notifications is shown at a time.
        notificationManager.notify(0, notificationCompat);

    }
}
