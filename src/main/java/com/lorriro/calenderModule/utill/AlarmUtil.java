/*
 * Schedules a one-shot wake-up broadcast for the wall-clock time in cal: it attaches the
 * notification JSON to the intent as a string, wraps the intent in a PendingIntent keyed by
 * requestCode, and hands it to AlarmManager.
 */
package com.lorriro.calenderModule.utill;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateFormat;

import java.util.Calendar;

import org.json.JSONObject;

public class AlarmUtil {
    public static void setAlarm(Context context, Intent intent, int requestCode, JSONObject notification, Calendar cal){
        intent.putExtra("NOTIFICATION_ID", notification.toString());
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT with the same requestCode and an equivalent intent reuses the
        // pending intent with the new extras, so the new alarm replaces the earlier one.
        PendingIntent pending = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // From API 19 onward, set() may be deferred for batching, so setExact keeps the alarm on
        // time.
        if (Build.VERSION.SDK_INT >= 19) {
            am.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pending);
            String alaramLog = "setAlarm: ===Alaram=== " + cal.getTimeInMillis();
            String dateTime = "setAlarm: ===Date Time=== " + DateFormat.format("dd/MM/yyyy hh:mm:ss", cal.getTimeInMillis()).toString();
        } else {
            am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pending);
        }
    }


}
