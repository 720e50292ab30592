/*
 * Posts chat notifications with a tap action and an inline reply action, both of which open the
 * given intent. A process-wide single instance keeps the last context passed to getInstance and
 * the last notification id. The id comes from the chat repository's room topic for the given type.
 * On Android O and later, it also creates the high-importance channel, with a custom sound, that
 * the notification is posted to.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.app.TaskStackBuilder;

import com.myclasscampus.lorriro.R;

import app.chat.model.RoomTopic;
import app.chat.repository.ChatRepository;

public class NotificationHelper {

    private static NotificationHelper instance;
    /**
     * Static and overwritten on each getInstance call, so showNotification uses the context from
     * the most recent call.
     */
    private static Context appContext;
    /**
     * Kept between calls and starting at 0. When no room topic matches the type, the previous id
     * is reused, and the new notification replaces the old one with that id.
     */
    private int notificationId = 0;

    public static NotificationHelper getInstance(Context context) {

        if (instance == null) {
            instance = new NotificationHelper();
        }

        appContext = context;

        return instance;

    }

    public void showNotification(
            String type,
            String title,
            String messageBody,
            Intent intent) {

        RoomTopic roomTopic = ChatRepository.getInstance().getRoomTopic(type);
        if (roomTopic != null) {
            notificationId = roomTopic.getId();
        }

        String titleLog = "<<<Topic Processed Title>>> " + title;
        String messageLog = "<<<Topic Processed MessageBody>>> " + messageBody;
        String idLog = "<<<Topic Notification ID>>> " + notificationId;

        // Points the notification sound at a resource inside this app's package, addressed by
        // numeric id.
        Uri soundUri = Uri.parse("android.resource://" + appContext.getPackageName() + "/2131689472");

        // remote input result key
        String keyTextReply = "key_text_reply";

        // create a remote input
        RemoteInput remoteInput = new RemoteInput.Builder(keyTextReply)
                .setLabel("Click here to reply")
                .build();

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, whose extras are replaced by the latest call; FLAG_ONE_SHOT lets it fire
        // only once.
        PendingIntent replyPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // create action using the above builders
        NotificationCompat.Action action =
                new NotificationCompat.Action.Builder(R.mipmap.ic_splash_logo,
                        "Click here to reply", replyPendingIntent)
                        .addRemoteInput(remoteInput)
                        .setAllowGeneratedReplies(true)
                        .build();

        // define notification builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "my_class_campus");
        // The builder's sound applies only below Android O; from O on, the channel's sound is used
        // instead.
        builder.setSound(soundUri);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_splash_logo);
        builder.setContentTitle(title);
        builder.setContentText(messageBody);
        builder.setContentIntent(replyPendingIntent);
        builder.addAction(action);

        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel id must match the one given to the builder. Creating an existing channel
            // again only updates its name and description; its sound and importance stay as first
            // set.
            NotificationChannel notificationChannel = new NotificationChannel("my_class_campus", appContext.getString(R.string.app_name), importance);

            // The description shown in system settings is this message body, replaced each time
            // the channel is created again.
            notificationChannel.setDescription(String.valueOf(messageBody));
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(soundUri, audioAttributes);

            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);
        }

        if (notificationManager != null) {
            // Posting with an id that is already shown replaces that notification rather than
            // adding another.
            notificationManager.notify(notificationId, builder.build());
        }

    }

}
