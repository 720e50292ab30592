/*
 * Receiving side of tile fetching: asInterface yields the local object or a
 * TileProviderDelegateProxy, and dispatchTransaction answers code 1 by calling the subclass's
 * getTile.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

/**
 * Base class for a binder-backed implementation of {@link TileProviderDelegate}.
 */
public abstract class TileProviderDelegateStub extends StubBase implements TileProviderDelegate {
  public TileProviderDelegateStub() {
    super("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
  }

  public static TileProviderDelegate asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    return local instanceof TileProviderDelegate ? (TileProviderDelegate) local : new TileProviderDelegateProxy(binder);
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Any other code returns false, which tells StubBase.onTransact that the code was not handled.
    if (code != 1) {
      return false;
    }
    // Java evaluates arguments left to right, so the three reads fill x, y and zoom in the order
    // the proxy wrote them.
    Tile tile = getTile(data.readInt(), data.readInt(), data.readInt());
    reply.writeNoException();
    ParcelUtils.writeParcelable(reply, tile);
    return true;
  }
}
