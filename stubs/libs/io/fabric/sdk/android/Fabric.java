// Stand-in for Fabric's io.fabric.sdk.android.Fabric (not served; crash reporting is a host service): holds the kits and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static volatile Fabric singleton;
    private final Kit<?>[] kits;

    private Fabric(Kit<?>[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit<?>... kits) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    singleton = new Fabric(kits);
                }
            }
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }
}
