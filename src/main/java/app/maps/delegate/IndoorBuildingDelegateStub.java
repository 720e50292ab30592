package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base for local indoor building implementations, with a binder-to-interface helper.
 */
public abstract class IndoorBuildingDelegateStub extends StubBase implements IndoorBuildingDelegate {
    public static IndoorBuildingDelegate asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
        // A same-process object is used directly.
        if (queryLocalInterface instanceof IndoorBuildingDelegate) {
            return (IndoorBuildingDelegate) queryLocalInterface;
        }
        return new IndoorBuildingDelegateProxy(iBinder);
    }

    protected IndoorBuildingDelegateStub() {
        super("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
    }
}
