/*
 * Base for a local indoor building implementation, whose asInterface turns a raw binder into an
 * IndoorBuildingDelegate. A null binder gives null, a local object found under the building
 * descriptor is returned as it is, and any other binder is wrapped in an
 * IndoorBuildingDelegateProxy.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class IndoorBuildingDelegateStub extends StubBase implements IndoorBuildingDelegate {
    public static IndoorBuildingDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
        if (local instanceof IndoorBuildingDelegate) {
            return (IndoorBuildingDelegate) local;
        }
        return new IndoorBuildingDelegateProxy(binder);
    }

    protected IndoorBuildingDelegateStub() {
        super("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
    }
}
