/*
 * On each connectivity broadcast, records whether the network is available in the "IsSyncData"
 * preference and disconnects the chat socket. When online, it reconnects after a short delay.
 */
package com.lorriro.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.lorriro.common.utils.CommonUtils;

import app.socket.ChatSocketManager;
import app.storage.prefs.PrefsHelper;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private static final String TAG = NetworkChangeReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (CommonUtils.isNetworkAvailable(context)) {
            PrefsHelper.putBoolean("IsSyncData", true);
            // The socket is disconnected first even when online, so the later retry starts after a
            // full disconnect.
            ChatSocketManager.getInstance(context).disconnectSocket();
            // Runs 500 ms later on the looper of the thread that called onReceive.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ChatSocketManager.getInstance(context).retryConnection();
                }
            }, 500);
        } else {
            PrefsHelper.putBoolean("IsSyncData", false);
            ChatSocketManager.getInstance(context).disconnectSocket();
        }
    }
}
