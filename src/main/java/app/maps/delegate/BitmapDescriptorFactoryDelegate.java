package app.maps.delegate;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * {@link IInterface} for operations available on a bitmap descriptor factory.
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface {
  /** Default marker. */
  com.google.android.gms.dynamic.IObjectWrapper defaultMarker() throws RemoteException;

  /** Descriptor using the given image. */
  com.google.android.gms.dynamic.IObjectWrapper fromBitmap(Bitmap image) throws RemoteException;

  /** Descriptor using the given resource. */
  com.google.android.gms.dynamic.IObjectWrapper fromResource(int resourceId) throws RemoteException;

  /** Descriptor using the given asset. */
  com.google.android.gms.dynamic.IObjectWrapper fromAsset(String assetName) throws RemoteException;

  /** Descriptor using the given file name. */
  com.google.android.gms.dynamic.IObjectWrapper fromFile(String fileName) throws RemoteException;

  /** Descriptor using the given path. */
  com.google.android.gms.dynamic.IObjectWrapper fromPath(String path) throws RemoteException;

  /** Default marker in the given hue, which goes across as a remote call. */
  com.google.android.gms.dynamic.IObjectWrapper defaultMarker(float hue) throws RemoteException;
}
