/*
 * Posts incoming messages as notifications on the "my_class_campus" channel, in either a big-text
 * style or a big-picture style with a downloaded image. showNotificationWithImage drops empty
 * messages, wraps the given intent in a PendingIntent, and then picks the style from imageUrl;
 * showNotification makes the same call with no image. The image path downloads synchronously
 * through downloadBitmap and falls back to big text when that returns null. playNotificationSound
 * plays the bundled raw sound separately from any notification.
 */
package com.lorriro.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import com.myclasscampus.lorriro.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NotificationHelper {

    private String channelId = "my_class_campus";
    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Always posts under id 101, so each picture notification replaces the previous one. The
     * summary text is the message with its HTML markup stripped by Html.fromHtml.
     */
    private void showBigPictureNotification(Bitmap bitmap, NotificationCompat.Builder builder, int icon, String title, String message, String timeStamp, PendingIntent resultIntent, Uri alarmSound) {
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        bigPictureStyle.setSummaryText(android.text.Html.fromHtml(message).toString());
        bigPictureStyle.bigPicture(bitmap);
        Notification notification;
        builder.setSmallIcon(icon);
        builder.setTicker(title);
        builder.setWhen(0);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentIntent(resultIntent);
        builder.setSound(alarmSound);
        builder.setStyle(bigPictureStyle);
        builder.setWhen(System.currentTimeMillis());
        // This replaces the small icon set above, so the small icon is always the splash logo and
        // the passed icon appears only as the large icon.
        builder.setSmallIcon(R.mipmap.ic_splash_logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
        builder.setContentText(message);
        notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel's importance is fixed when it is first created; later calls with this id
            // do not change it.
            NotificationChannel mChannel = new NotificationChannel(channelId, "My Notifications", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("Edu Portal Notification");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationManager.notify(101, notification);
    }

    private void showBigTextNotification(NotificationCompat.Builder builder, int icon, String title, String message, String timeStamp, PendingIntent resultIntent, Uri alarmSound) {
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        Notification notification;
        builder.setSmallIcon(icon);
        builder.setTicker(title);
        builder.setWhen(0);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentIntent(resultIntent);
        builder.setSound(alarmSound);
        builder.setStyle(bigTextStyle);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.mipmap.ic_splash_logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
        builder.setContentText(message);
        notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel = new NotificationChannel(channelId, "My Notifications", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("Edu Portal Notification");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);
        }
        // The current time truncated to int serves as the id, so separate calls normally get
        // distinct ids and stack instead of replacing each other.
        notificationManager.notify((int)System.currentTimeMillis() , notification);
    }

    /*
     * Downloading push notification image before displaying it in
     * the notification tray
     */
    public Bitmap downloadBitmap(String imageURL) {
        // Blocks on network I/O, so it must run off the main thread. Any failure returns null,
        // including a malformed URL, and so does data that BitmapFactory cannot decode.
        try {
            URL url = new URL(imageURL);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Failures, including a null Ringtone when the sound cannot be resolved, are printed and
     * ignored.
     */
    public void playNotificationSound() {

        try {
            Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(context, alarmSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void showNotification(String title, String message, String timeStamp, Intent intent) {
        showNotificationWithImage(title, message, timeStamp, intent, null);
    }

    public void showNotificationWithImage(String title, String message, String timeStamp, Intent intent, String imageUrl) {

        // An empty or null message posts nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // CLEAR_TOP with SINGLE_TOP reuses the target activity when it is already on top instead
        // of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the PendingIntent from the previous
        // call, so only the latest notification's tap carries these extras and earlier ones no
        // longer launch.
        PendingIntent resultIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder;

        builder = new NotificationCompat.Builder(context, channelId);
        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");

        // An empty or null imageUrl uses big text. A non-empty imageUrl of 4 characters or fewer,
        // or one that fails Patterns.WEB_URL, posts nothing.
        if (TextUtils.isEmpty(imageUrl)) {
            showBigTextNotification(builder, R.mipmap.ic_launcher, title, message, timeStamp, resultIntent, alarmSound);
        } else if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
            Bitmap bitmap = downloadBitmap(imageUrl);
            // Below API 24 a successfully downloaded bitmap results in no notification.
            if (bitmap != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    showBigPictureNotification(bitmap, builder, R.mipmap.ic_launcher, title, message, timeStamp, resultIntent, alarmSound);
                }
            } else {
                // The image download returned null, so the message still appears as big text.
                showBigTextNotification(builder, R.mipmap.ic_launcher, title, message, timeStamp, resultIntent, alarmSound);
            }
        }
    }
}
