package app.maps.delegate;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * {@link IInterface} for operations available on a bitmap descriptor factory.
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface {
  /** Default marker. */
  g.d.b.c.c.b defaultMarker() throws RemoteException;

  /** Descriptor using the given image. */
  g.d.b.c.c.b fromBitmap(Bitmap image) throws RemoteException;

  /** Descriptor using the given resource. */
  g.d.b.c.c.b fromResource(int resourceId) throws RemoteException;

  /** Descriptor using the given asset. */
  g.d.b.c.c.b fromAsset(String assetName) throws RemoteException;

  /** Descriptor using the given file name. */
  g.d.b.c.c.b fromFile(String fileName) throws RemoteException;

  /** Descriptor using the given path. */
  g.d.b.c.c.b fromPath(String path) throws RemoteException;

  /**
   * Returns a descriptor wrapper built from a float zoom value, which goes across as a remote
   * call.
   */
  g.d.b.c.c.b fromZoom(float zoom) throws RemoteException;
}
