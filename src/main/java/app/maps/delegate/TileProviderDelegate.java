package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

/**
 * {@link IInterface} for operations available on a tile provider on a map.
 */
public interface TileProviderDelegate extends IInterface {
  /**
   * Blocks until the provider returns the tile for column x, row y at the given zoom.
   */
  Tile getTile(int x, int y, int zoom) throws RemoteException;
}
