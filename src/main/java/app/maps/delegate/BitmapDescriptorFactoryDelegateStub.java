/*
 * Base for an in-process BitmapDescriptorFactoryDelegate binder. Its constructor registers the
 * factory descriptor. asInterface hands back that local object when it is found, and otherwise a
 * BitmapDescriptorFactoryProxy. Subclasses supply dispatchTransaction and the factory methods.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryDelegateStub
        extends StubBase implements BitmapDescriptorFactoryDelegate {

    public static BitmapDescriptorFactoryDelegate asInterface(IBinder binder) {
        // A null binder gives null, not a proxy.
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(
                "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        return local instanceof BitmapDescriptorFactoryDelegate
                ? (BitmapDescriptorFactoryDelegate) local
                : new BitmapDescriptorFactoryProxy(binder);
    }

    /**
     * Attaches the factory descriptor, so queryLocalInterface with it finds this object.
     */
    protected BitmapDescriptorFactoryDelegateStub() {
        super("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
