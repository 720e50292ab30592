/*
 * Handles scheduled alarms: it rebuilds the notification JSON that AlarmUtil.setAlarm stored in
 * the "NOTIFICATION_ID" extra, shows either a schedule notification or a holiday notification
 * through NotificationUtil, then broadcasts "BROADCAST_REFRESH".
 */
package com.lorriro.calenderModule.utill;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        JSONObject notification = null;
        try {
            notification = new JSONObject(intent.getStringExtra("NOTIFICATION_ID"));
            // A "schedule_id" key takes precedence over notification_type. optString returns ""
            // for a missing type, so an object with neither key shows no notification but still
            // triggers the refresh.
            if(notification.has("schedule_id")){
                NotificationUtil.createNotification(context, notification);
            } else if(notification.optString("notification_type").equalsIgnoreCase("hldevt_create") ||
                    notification.optString("notification_type").equalsIgnoreCase("hldevt_update")){
                NotificationUtil.createNotificationHoliday(context, notification);
            }
            updateLists(context);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void updateLists(Context context) {
        Intent intent = new Intent("BROADCAST_REFRESH");
        // LocalBroadcastManager.getInstance(context).sendBroadcast(intent) sends the "BROADCAST_REFRESH" broadcast so open screens can
        // reload their lists.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
