/*
 * Broadcast receiver that reports the fixed result "Success" to an optional callback on every
 * broadcast it receives. It ignores the intent's action and extras.
 */
package com.lorriro.authenticationModule.brodCastReciverUtilsForNotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorriro.authenticationModule.callback.ResultCallback;

public class MyReceiverForNotification extends BroadcastReceiver {
    private ResultCallback<String> listener;// Callback notified when the broadcast arrives

    public void setListener(ResultCallback<String> listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, the broadcast is dropped silently.
        if (listener != null){
            listener.onResult("Success");
        }
    }
}
