/*
 * Client-side tile fetch: getTile writes x, y and zoom as three ints and sends code 1. It then
 * rebuilds the Tile from the reply with Tile.CREATOR before recycling the reply.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

/**
 * A binder proxy for operations available on tile providers on a map.
 */public final class TileProviderDelegateProxy extends ProxyBase implements TileProviderDelegate {
  TileProviderDelegateProxy(IBinder binder) {
    super(binder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
  }

  @Override
  public final Tile getTile(int x, int y, int zoom) throws RemoteException {
    Parcel data = obtainParcel();
    // This order must match the stub, which reads x, y and zoom back in sequence.
    data.writeInt(x);
    data.writeInt(y);
    data.writeInt(zoom);
    Parcel reply = transactForResult(1, data);
    Tile tile = ParcelUtils.readParcelable(reply, Tile.CREATOR);
    reply.recycle();
    return tile;
  }
}
