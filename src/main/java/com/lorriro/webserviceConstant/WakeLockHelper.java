/*
 * Keeps at most one screen wake lock for the process in a static field: acquiring releases any
 * previous lock first, and releasing clears the field so a second release does nothing.
 */
package com.lorriro.webserviceConstant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLockHelper {
    private static PowerManager.WakeLock wakeLock;

    @SuppressLint("Wakelock")
    public static void acquireWakeLock(Context context) {
        if (wakeLock != null) wakeLock.release(); // Release old wake lock

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.ON_AFTER_RELEASE, "WakeLock");
        // Acquired with no timeout, so it stays held until releaseWakeLock or the next acquire.
        wakeLock.acquire();
    }

    public static void releaseWakeLock() {
        if (wakeLock != null) wakeLock.release(); // Release held wake lock

        wakeLock = null;
    }
}
