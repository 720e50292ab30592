/*
 * Registers a receiver on an activity for the "firebaseNotificationResponce" action, so the
 * caller's callback gets "Success" when such a broadcast arrives. Call unregister when done. The
 * constructor and register share the receiver field, and register replaces it before registering.
 */
package com.lorriro.authenticationModule.brodCastReciverUtilsForNotification;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.lorriro.authenticationModule.callback.ResultCallback;

public class NotificationRegistrar {
    private Activity activity;
    private ResultCallback<String> callback;
    private MyReceiverForNotification receiver;

    public NotificationRegistrar(Activity activity, ResultCallback<String> callback) {
        this.activity = activity;
        this.callback = callback;
        receiver = new MyReceiverForNotification();
        receiver.setListener(this.callback);
    }

    private void registerReceiver() {
        // A fresh receiver is built for each registration, so unregister acts on the most recent
        // one.
        receiver = new MyReceiverForNotification();
        receiver.setListener(callback); // attach callback listener
        IntentFilter filter = new IntentFilter();
        filter.addAction("firebaseNotificationResponce");
        // From API 33 the RECEIVER_NOT_EXPORTED flag is passed, so only broadcasts from this app
        // are delivered. Older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }

    public void register() {
        registerReceiver();
    }

    public void unregister() {
        // Unregistering a receiver that is not registered, for example before register or a second
        // time, throws IllegalArgumentException, which is swallowed here.
        try {
            activity.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // Receiver not registered
        }
    }
}
