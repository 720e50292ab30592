package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base class for a binder-backed implementation of {@link TileOverlayDelegate}.
 */
public abstract class TileOverlayDelegateStub extends StubBase implements TileOverlayDelegate {
  /**
   * Returns null for a null binder, the in-process object when the binder was created locally, and
   * otherwise a proxy that marshals each call across processes.
   */
  public static TileOverlayDelegate asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }

    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
    return local instanceof TileOverlayDelegate ? (TileOverlayDelegate) local : new TileOverlayDelegateProxy(binder);
  }

  /**
   * Attaches the tile overlay descriptor, so queryLocalInterface with it finds this object.
   */
  protected TileOverlayDelegateStub() {
    super("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
  }
}
