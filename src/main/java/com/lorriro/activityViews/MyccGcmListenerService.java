package com.lorriro.activityViews;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.i_2;

import com.lorriro.calenderModule.CalendarActivity;
import com.myclasscampus.lorriro.R;

import g.d.b.c.e.a;

public class MyccGcmListenerService extends a {

    // Shows a notification for the received push; tapping it opens the calendar with the push data.
    @Override
    public void d(String from, Bundle message) {
        super.d(from, message);

        Context context = getApplicationContext();
        Intent notificationIntent = new Intent(context, CalendarActivity.class);

        String action = "android.intent.action.VIEW";
        notificationIntent.setAction(action);
        notificationIntent.putExtra("push", message);

        String title = message.getString("title");
        String messageBody = message.getString("body");

        i_2.d_2 notificationBuilder = new i_2.d_2(context);
        notificationBuilder.z(R.mipmap.ic_splash_logo);

        notificationBuilder.m(title != null ? title : "");
        notificationBuilder.l(messageBody != null ? messageBody : "Hello world");
        notificationBuilder.g(true);

        notificationBuilder.k(PendingIntent.getActivity(context,
                0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(123, notificationBuilder.b());
    }
}
