/*
 * Posts a ready-built Notification taken from the broadcast intent under notificationExtra, with
 * the id from notificationIdExtra, or 0 when that extra is absent. On Android O and later a
 * high-importance channel is created first, because notifications there must belong to a channel.
 */
package com.lorriro.testAndPaperModule;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class TestStartNotificationReceiver extends BroadcastReceiver {
    /**
     * Public keys that the sender of this broadcast uses to attach the id and the notification.
     */
    public static String notificationIdExtra = "notification-id";
    public static String notificationExtra = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra(notificationExtra);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("10001", "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        int id = intent.getIntExtra(notificationIdExtra, 0);
        notificationManager.notify(id, notification);
    }
}
