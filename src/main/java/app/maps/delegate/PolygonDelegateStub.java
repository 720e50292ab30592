package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base class for a binder-backed implementation of {@link PolygonDelegate}.
 */
public abstract class PolygonDelegateStub extends StubBase implements PolygonDelegate {

  /**
   * Returns null for a null binder, the in-process object for a local binder, and otherwise a
   * proxy that forwards each call through transactions.
   */
  public static PolygonDelegate asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
    return local instanceof PolygonDelegate ? (PolygonDelegate) local : new PolygonDelegateProxy(binder);
  }

  /**
   * Attaches the polygon descriptor, so queryLocalInterface with the polygon descriptor will match
   * this object.
   */
  protected PolygonDelegateStub() {
    super("com.google.android.gms.maps.model.internal.IPolygonDelegate");
  }
}
