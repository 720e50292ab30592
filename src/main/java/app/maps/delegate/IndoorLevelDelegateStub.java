package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base for local indoor level implementations, with a helper that converts a binder.
 */
public abstract class IndoorLevelDelegateStub extends StubBase implements IndoorLevelDelegate {
    public static IndoorLevelDelegate asInterface(IBinder iBinder) {
        // A null binder gives null.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
        // A same-process object is returned as is.
        if (queryLocalInterface instanceof IndoorLevelDelegate) {
            return (IndoorLevelDelegate) queryLocalInterface;
        }
        return new IndoorLevelDelegateProxy(iBinder);
    }

    protected IndoorLevelDelegateStub() {
        super("com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
    }
}
