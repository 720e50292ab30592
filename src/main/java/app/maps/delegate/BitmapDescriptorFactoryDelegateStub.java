package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base for local bitmap descriptor factory implementations; the callers of each method get wrapper
 * binders.
 */
public abstract class BitmapDescriptorFactoryDelegateStub
        extends StubBase implements BitmapDescriptorFactoryDelegate {

    /**
     * Returns null for a null binder, the local object when in-process, and otherwise a factory
     * proxy.
     */
    public static BitmapDescriptorFactoryDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(
                "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        return queryLocalInterface instanceof BitmapDescriptorFactoryDelegate
                ? (BitmapDescriptorFactoryDelegate) queryLocalInterface
                : new BitmapDescriptorFactoryProxy(iBinder);
    }

    /**
     * Attaches the factory descriptor, so queryLocalInterface with it finds this object.
     */
    protected BitmapDescriptorFactoryDelegateStub() {
        super("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
