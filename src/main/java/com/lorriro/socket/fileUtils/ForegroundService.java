/*
 * Started service that acts on the action string of each incoming intent. The start action posts a
 * high-importance notification with a custom sound and shows a toast, three other actions only
 * show toasts, and the stop action leaves the foreground state and stops the service. Binding is
 * not supported, and every start returns START_STICKY so the system may restart the service after
 * killing it.
 */
package com.lorriro.socket.fileUtils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.myclasscampus.lorriro.R;

public class ForegroundService extends Service {

    /**
     * Separate from the download channel, so this notification keeps its own high importance and
     * sound.
     */
    private static String CHANNEL_ID = "NOTIABC";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void showForegroundNotification(Context context) {
        Uri defaultRingtoneUri;
        // The sound resource is addressed by its numeric id in the path, which the framework
        // resolves within this package.
        defaultRingtoneUri = Uri.parse("android.resource://" + context.getPackageName()
                + "/" + R.raw.notification);
       NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, CHANNEL_ID);
        notificationBuilder.setSound(defaultRingtoneUri);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        notificationBuilder.setContentTitle("File Downloading....");
        notificationBuilder.setContentText("File Name");

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android O and later, the channel's sound and importance apply instead of the
        // builder's setSound, and they stay fixed once the channel first exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            NotificationChannel notificationChannel = new
                    NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.setDescription("File Name");
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(defaultRingtoneUri, attributes);
            if (null != notificationManager) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        if (null != notificationManager) {
            // A fixed id means each start action replaces the previous notification rather than
            // stacking a new one.
            notificationManager.notify(520, notificationBuilder.build());
        }

    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Toast.makeText(this, "Service Detroyed!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or null action is ignored here. A sticky restart can deliver a null intent.
        if (intent == null || intent.getAction() == null) {
            return START_STICKY;
        }
        // Actions match only on the exact string; any other non-null action is ignored and the
        // service keeps running.
        if (intent.getAction().equals("com.marothiatechs.foregroundservice.action.startforeground")) {
            showForegroundNotification(this);
            Toast.makeText(this, "Service Started!", Toast.LENGTH_SHORT).show();
        } else if (intent.getAction().equals("com.marothiatechs.foregroundservice.action.prev")) {
            Toast.makeText(this, "Clicked Previous!", Toast.LENGTH_SHORT).show();
        } else if (intent.getAction().equals("com.marothiatechs.foregroundservice.action.play")) {
            Toast.makeText(this, "Clicked Play!", Toast.LENGTH_SHORT).show();
        } else if (intent.getAction().equals("com.marothiatechs.foregroundservice.action.next")) {
            Toast.makeText(this, "Clicked Next!", Toast.LENGTH_SHORT).show();
        } else if (intent.getAction().equals("com.marothiatechs.foregroundservice.action.stopforeground")) {
            // stopSelf ends the service, which leads to onDestroy and its toast.
            stopForeground(true);
            stopSelf();
        }
        return START_STICKY;
    }
}
