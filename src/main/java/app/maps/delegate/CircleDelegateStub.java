package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base for local circle implementations, with a helper that turns a binder into the interface.
 */
public abstract class CircleDelegateStub extends StubBase implements CircleDelegate {
    public static CircleDelegate asInterface(IBinder iBinder) {
        // A null binder maps to null, so callers must check the result.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
        // In the same process the local object is returned directly, which skips parceling.
        if (queryLocalInterface instanceof CircleDelegate) {
            return (CircleDelegate) queryLocalInterface;
        }
        // Otherwise every call goes through a proxy over the binder.
        return new CircleDelegateProxy(iBinder);
    }

    protected CircleDelegateStub() {
        super("com.google.android.gms.maps.model.internal.ICircleDelegate");
    }
}
