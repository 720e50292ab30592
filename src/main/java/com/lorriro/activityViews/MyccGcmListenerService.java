/*
 * Turns each incoming GCM push into a system notification that opens CalendarActivity when tapped,
 * with the whole push bundle attached as the "push" extra. The title and body come from the
 * bundle's "title" and "body" keys. On Android O and later the "default_channel" channel is
 * created first, because the builder posts to that id.
 */
package com.lorriro.activityViews;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.lorriro.calenderModule.CalendarActivity;
import com.myclasscampus.lorriro.R;

import com.google.android.gms.gcm.GcmListenerService;

public class MyccGcmListenerService extends GcmListenerService {

    // Shows a notification for the received push; tapping it opens the calendar with the push data.
    @Override
    public void onMessageReceived(String from, Bundle message) {
        super.onMessageReceived(from, message);

        Context context = getApplicationContext();
        Intent notificationIntent = new Intent(context, CalendarActivity.class);

        String action = "android.intent.action.VIEW";
        notificationIntent.setAction(action);
        // The full bundle is passed on, so the calendar screen receives every key of the push, not
        // only the title and body.
        notificationIntent.putExtra("push", message);

        String title = message.getString("title");
        String messageBody = message.getString("body");

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "default_channel");
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);

        notificationBuilder.setContentTitle(title != null ? title : "");
        notificationBuilder.setContentText(messageBody != null ? messageBody : "Hello world");
        notificationBuilder.setAutoCancel(true);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap delivers the latest push.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context,
                0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("default_channel", "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 123 makes each new push replace the previous notification instead of
        // stacking.
        notificationManager.notify(123, notificationBuilder.build());
    }
}
