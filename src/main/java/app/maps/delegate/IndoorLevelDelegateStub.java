/*
 * Base for a local indoor level implementation, whose asInterface turns a raw binder into an
 * IndoorLevelDelegate. A null binder gives null, a local object found under the level descriptor
 * is returned as it is, and any other binder is wrapped in an IndoorLevelDelegateProxy.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class IndoorLevelDelegateStub extends StubBase implements IndoorLevelDelegate {
    public static IndoorLevelDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
        if (local instanceof IndoorLevelDelegate) {
            return (IndoorLevelDelegate) local;
        }
        return new IndoorLevelDelegateProxy(binder);
    }

    protected IndoorLevelDelegateStub() {
        super("com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
    }
}
