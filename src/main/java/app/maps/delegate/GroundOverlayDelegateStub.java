package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base for local ground overlay implementations, with a helper that converts a binder into the
 * interface.
 */
public abstract class GroundOverlayDelegateStub extends StubBase implements GroundOverlayDelegate {
    public static GroundOverlayDelegate asInterface(IBinder iBinder) {
        // A null binder yields null.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
        // A same-process implementation is returned without wrapping.
        if (queryLocalInterface instanceof GroundOverlayDelegate) {
            return (GroundOverlayDelegate) queryLocalInterface;
        }
        return new GroundOverlayDelegateProxy(iBinder);
    }

    protected GroundOverlayDelegateStub() {
        super("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
    }
}
