/*
 * Turns an alarm broadcast about a test into a status-bar notification. The test, user and class
 * extras are first copied into PrefsHelper and applied. The "type" extra then picks the target.
 * Type 0 opens FragmentHelperActivity with the result text, and type 1 opens
 * ClassRoomDetaiilActivity for the class with the get-ready text. The chosen intent is wrapped in
 * a PendingIntent and shown through the "my_class_campus" channel. It is always posted under id 0,
 * so each new alarm replaces the previous notification.
 */
package com.lorriro.testAndPaperModule;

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
import com.lorriro.classroom.Test.FragmentHelperActivity;
import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;

public class ResultAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String notificationTitle = "";
        String notificationMessage = "";

        Intent mIntent = null;

        // Missing string extras come back null, "type" defaults to 0 and "is_admin" defaults to
        // false.
        String testId = intent.getStringExtra("test_id");
        String testName = intent.getStringExtra("test_name");
        int notificationType = intent.getIntExtra("type", 0);
        boolean isAdmin = intent.getBooleanExtra("is_admin", false);
        // This local holds the "end_time" extra and is stored under "test_end_time".
        String taskStartDate = intent.getStringExtra("end_time");
        String classRoomId = intent.getStringExtra("class_id");
        String className = intent.getStringExtra("class_name");
        String userId = intent.getStringExtra("user_id");

        // Every alarm overwrites these keys; apply() writes them asynchronously.
        PrefsHelper.putString("test_id", testId);
        PrefsHelper.putString("test_name", testName);
        PrefsHelper.putString("user_id", userId);
        PrefsHelper.putString("test_end_time", taskStartDate);
        PrefsHelper.putString("class_id", classRoomId);
        PrefsHelper.putString("class_name", className);
        PrefsHelper.apply();

        switch (notificationType) {
            case 0:     //Result Generated Notification Type
                notificationTitle = className;
                mIntent = new Intent(context, FragmentHelperActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // The receiving screen gets identifier 0 for admins and 1 for everyone else.
                if (isAdmin)
                    mIntent.putExtra("identifier", 0);
                else
                    mIntent.putExtra("identifier", 1);
                // Either "test" or "Test" in the name chooses the testResultNotificationText2
                // ending. For example, "Unit Test" contains "Test" and takes that branch, while
                // "Unit Quiz" takes the teastResultNotificationText1 branch.
                if (testName.contains("test") || testName.contains("Test")) {
                    notificationMessage = context.getString(R.string.testResultNotificationText) + " \"" + testName + "\" " + context.getString(R.string.testResultNotificationText2);
                } else {
                    notificationMessage = context.getString(R.string.testResultNotificationText) + " \" " + testName + "\" " + context.getString(R.string.teastResultNotificationText1);
                }
                break;
            case 1:
                notificationTitle = className;
                // This screen gets an empty class name, the flag set to true and the class id from
                // the broadcast.
                mIntent = new Intent(context, ClassRoomDetaiilActivity.class);
                mIntent.putExtra("class_name", "");
                mIntent.putExtra("flag", true);
                mIntent.putExtra("class_id", classRoomId);
                // Same two-case test as the result branch, choosing between the two get-ready
                // endings.
                if (testName.contains("test") || testName.contains("Test")) {
                    notificationMessage = context.getString(R.string.testNotificationGetReady) + " " + testName + " " + context.getString(R.string.testNotificationGetReady10Minutes1);
                } else {
                    notificationMessage = context.getString(R.string.testNotificationGetReady) + " " + testName + context.getString(R.string.testNotificationGetReady10Minutes);
                }
                break;
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot, so its extras are
        // replaced by those of the latest alarm.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Lights, colour and vibration take effect when the channel is first created; later
            // calls with the same id keep the existing behaviour.
            NotificationChannel channel = new NotificationChannel("my_class_campus", "My Notifications", NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            channel.setDescription("My Class Campus Notification");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            // Starts with a 0 ms delay, then vibrates 1000 ms, pauses 500 ms and vibrates 1000 ms.
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(true);
            mNotificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder b = new NotificationCompat.Builder(context, "my_class_campus");

        // The test name is the visible title, while the class name chosen above appears only as
        // ticker text.
        b.setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.ic_splash_logo)
                .setTicker(notificationTitle)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(testName)
                .setContentText(notificationMessage);
        Notification notification = b.build();

        // These defaults and the flag act on devices before Android O; from O on, the channel
        // settings govern sound, vibration and lights.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_LIGHTS;

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        mNotificationManager.notify(0, notification);
    }
}
