/*
 * Persists, as a boolean in the default SharedPreferences, whether location updates are being
 * requested; DeviceLiveLocationService sets it when starting and stopping updates.
 */
package com.lorriro.transportation.location;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stores the location-update request state in SharedPreferences.
 */
public class LocationPrefs {

    static void setRequestingLocationUpdates(Context context, boolean requestingLocationUpdates) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("requesting_locaction_updates", requestingLocationUpdates)
                .apply();
    }
}
