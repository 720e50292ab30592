/*
 * Base for a local circle implementation, whose asInterface turns a raw binder into a
 * CircleDelegate. Null stays null, a local object found under the circle descriptor is returned as
 * it is, and anything else is wrapped in a CircleDelegateProxy.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CircleDelegateStub extends StubBase implements CircleDelegate {
    public static CircleDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
        if (local instanceof CircleDelegate) {
            return (CircleDelegate) local;
        }
        return new CircleDelegateProxy(binder);
    }

    protected CircleDelegateStub() {
        super("com.google.android.gms.maps.model.internal.ICircleDelegate");
    }
}
