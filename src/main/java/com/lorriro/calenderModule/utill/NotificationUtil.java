/*
 * Posts local notifications for calendar reminders and holidays. createNotification fills a
 * builder from a schedule JSON object, opens EventDetails on tap, and applies LED, ongoing and
 * vibration settings from the default shared preferences. createNotificationHoliday picks a
 * holiday or event message and hands off to showSmallNotification, whose notification opens
 * HolidayCalenderActivity. Both paths call createChannel before notify, so on Android 8 and later
 * the shared channel exists when the notification is posted.
 */
package com.lorriro.calenderModule.utill;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.lorriro.Utils.AppUtils;
import com.lorriro.calenderModule.EventDetails;
import com.lorriro.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.myclasscampus.lorriro.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Used to show global notification
 */

public class NotificationUtil {
    /**
     * Both builders and createChannel use this one ID, so every notification here goes to the same
     * channel.
     */
    private static String NOTIFICATION_CHANNEL_ID = "my_class_campus";

    public static void createNotification(Context context, JSONObject data) {
        Intent notificationIntent = new Intent(context, EventDetails.class);
        // schedule_id serves as the extra, the pending intent request code and the notification
        // ID, so a later reminder for the same schedule replaces the earlier one and its extras; a
        // non-numeric ID makes optInt return 0.
        notificationIntent.putExtra("eventId", data.optString("schedule_id"));
        notificationIntent.putExtra("compare", data.optInt("schedule_type"));
        PendingIntent notificationPendingIntent = PendingIntent
                .getActivity(context, data.optInt("schedule_id"), notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        String title = "";
        // schedule_type 21 gives "Target", 1 gives "Event " and anything else "Note "; with type 1
        // and title Exam the heading reads "Reminder of Event Exam".
        if (data.optInt("schedule_type") == 21) {
            title = "Target";
        } else if (data.optInt("schedule_type") == 1) {
            title = "Event ";
        } else {
            title = "Note ";
        }
        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
        NotificationCompat.Builder
                builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_splash_logo);
        builder.setContentTitle("Reminder of " + title + data.optString("title"));
        builder.setContentText(data.optString("display_message"));
        builder.setTicker(data.optString("display_message"));
        builder.setSound(alarmSound);
        builder.setContentIntent(notificationPendingIntent);
        builder.setAutoCancel(true);
        SharedPreferences sharedPreffs = PreferenceManager.getDefaultSharedPreferences(context);
        // Only whether the saved value is non-empty matters here; either way the sound is the
        // bundled raw notification resource.
        String noti_type = sharedPreffs.getString("NotificationSound", "content://settings/system/notification_sound");
        if (noti_type.length() != 0) {
            builder.setSound(alarmSound);
        }
        // LED and vibration default to on and the ongoing flag to off when the preferences were
        // never saved; the vibration pattern is no delay, 300 ms on, then no pause.
        if (sharedPreffs.getBoolean("checkBoxLED", true))
            builder.setLights(Color.BLUE, 700, 1500);
        if (sharedPreffs.getBoolean("checkBoxOngoing", false))
            builder.setOngoing(true);
        if (sharedPreffs.getBoolean("checkBoxVibrate", true))
            builder.setVibrate(new long[]{0, 300, 0});
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        NotificationManager
                manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        createChannel(manager);
        manager.notify(data.optInt("schedule_id"), builder.build());
    }

    public static void createNotificationHoliday(Context context, JSONObject data) {
        Intent intent = new Intent(context, HolidayCalenderActivity.class);
        // holiday_id must be a decimal integer string because it becomes the request code:
        // Integer.valueOf throws on the empty string optString returns for a missing key, and on
        // any other non-numeric value.
        PendingIntent contentIntent = PendingIntent.getActivity(context, Integer.valueOf(data.optString("holiday_id")), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        String msg = "";
        // Only the string 1, ignoring case, selects the holiday message; any other value,
        // including a missing key, selects the event message.
        if (data.optString("is_event_holiday").equalsIgnoreCase("1")) {
            msg = context.getResources().getString(R.string.today_is_holiday);
        } else {
            msg = context.getResources().getString(R.string.today_is_event);
        }
        NotificationCompat.Builder mBuilder;
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
        // An empty time string is passed, so getTimeMilliSec cannot parse it and the
        // notification's timestamp becomes 0.
        showSmallNotification(context, mBuilder, R.mipmap.ic_splash_logo, AppUtils.drawableToBitmap(context, R.drawable.ic_academic_planner), msg,
                data.optString("title"), "", contentIntent, alarmSound);
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string in the device's default time zone into epoch
     * milliseconds, returning 0 when parsing fails.
     */
    private static long getTimeMilliSec(String timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Date date = format.parse(timeStamp);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private static void createChannel(NotificationManager notificationManager) {
        // Channels exist only on Android 8 and later; there the channel's importance, lights and
        // vibration apply in place of the builder's own settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("School App Notification");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private static void showSmallNotification(Context context, NotificationCompat.Builder mBuilder, int smallIcon_resource, Bitmap
            largeIcon, String message, String desc, String time, PendingIntent resultPendingIntent,
                                              Uri alarmSound) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(desc);
        mBuilder.setSmallIcon(smallIcon_resource);
        mBuilder.setTicker(message);
        // This 0 is replaced by the setWhen call below.
        mBuilder.setWhen(0);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentTitle(message);
        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setSound(alarmSound);
        mBuilder.setStyle(inboxStyle);
        mBuilder.setWhen(getTimeMilliSec(time));
        mBuilder.setSmallIcon(R.mipmap.ic_splash_logo);
        mBuilder.setLargeIcon(largeIcon);
        mBuilder.setContentText(desc);
        // Constructing BigTextStyle with the builder attaches it as the builder's style, replacing
        // the inbox style set above.
        NotificationCompat.BigTextStyle expandNoti = new NotificationCompat.BigTextStyle(mBuilder);
        expandNoti.bigText(desc);
        Notification eNoti = expandNoti.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        createChannel(notificationManager);
        // The current time cast to int serves as the ID, so each holiday notification is posted
        // separately rather than replacing an earlier one.
        notificationManager.notify((int) System.currentTimeMillis(), eNoti);
    }
}
