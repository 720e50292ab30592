/*
 * Fetches a new GCM registration token whenever the instance ID is refreshed and passes it to the
 * Facebook app events logger. Any exception during the fetch is logged and not rethrown.
 */
package com.lorriro.activityViews;

import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.iid.InstanceID;
import com.google.android.gms.iid.InstanceIDListenerService;
import com.myclasscampus.lorriro.R;

public class MyccInstanceIdListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        try {
            // Fetch a GCM token for the configured sender id.
            synchronized (this) {
                InstanceID instanceID = InstanceID.getInstance(this);
                String senderId = getString(R.string.gcm_sender_id);
                String token = instanceID.getToken(senderId, "GCM", null);
                AppEventsLogger.setPushNotificationsRegistrationId(token);
            }
        } catch (Exception ex) {
            // Token refresh failures are logged.
            Log.e("MyccInstanceIdListener", "Failed to refresh GCM token", ex);
        }
    }
}
