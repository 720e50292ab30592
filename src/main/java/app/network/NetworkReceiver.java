/*
 * Broadcast receiver that checks connectivity on each broadcast and reports online or offline to
 * one listener.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorriro.common.NetworkUtils;

public class NetworkReceiver extends BroadcastReceiver {
    private Listener listener;

    public NetworkReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores the intent's contents and asks NetworkUtils for the current state, so any
        // broadcast it receives triggers a report.
        if (NetworkUtils.isOnline(context)) {
            listener.onConnected();
        } else {
            listener.onDisconnected();
        }
    }

    public interface Listener {
        void onConnected();

        void onDisconnected();
    }
}
