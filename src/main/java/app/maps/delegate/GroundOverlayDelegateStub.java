/*
 * Base for a local ground overlay implementation, whose asInterface turns a raw binder into a
 * GroundOverlayDelegate. Null stays null, a local object found under the ground overlay descriptor
 * is returned as it is, and any other binder is wrapped in a GroundOverlayDelegateProxy.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class GroundOverlayDelegateStub extends StubBase implements GroundOverlayDelegate {
    public static GroundOverlayDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
        if (local instanceof GroundOverlayDelegate) {
            return (GroundOverlayDelegate) local;
        }
        return new GroundOverlayDelegateProxy(binder);
    }

    protected GroundOverlayDelegateStub() {
        super("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
    }
}
