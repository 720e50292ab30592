/*
 * Client-side TileOverlayDelegate that sends each call as a binder transaction with its own code,
 * from 1 to 13. Setters build a parcel from obtainParcel and call transact. Getters call
 * transactForResult, read one value and recycle the reply only after reading it. The codes and
 * value order must match whatever dispatches ITileOverlayDelegate transactions on the other side.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A binder proxy for operations handled on tile overlays on a map.
 */
public final class TileOverlayDelegateProxy extends ProxyBase implements TileOverlayDelegate {
  /**
   * Package-private; TileOverlayDelegateStub.asInterface creates one when the binder has no local
   * TileOverlayDelegate.
   */
  TileOverlayDelegateProxy(IBinder binder) {
    super(binder, "com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
  }

  @Override
  public final boolean isSameAs(TileOverlayDelegate tileOverlayDelegate) throws RemoteException {
    Parcel data = obtainParcel();
    // The other overlay goes as its binder, and the reply carries one boolean.
    ParcelUtils.writeStrongInterface(data, tileOverlayDelegate);
    Parcel reply = transactForResult(8, data);
    boolean result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final float getZIndex() throws RemoteException {
    Parcel reply = transactForResult(5, obtainParcel());
    float result = reply.readFloat();
    reply.recycle();
    return result;
  }

  /**
   * Takes no arguments and reads no reply; the data parcel holds only what obtainParcel writes.
   */
  @Override
  public final void clearTileCache() throws RemoteException {
    transact(2, obtainParcel());
  }

  @Override
  public final int hashCodeRemote() throws RemoteException {
    // Returns the remote hash under code 9, not this proxy's Object.hashCode.
    Parcel reply = transactForResult(9, obtainParcel());
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel reply = transactForResult(3, obtainParcel());
    String result = reply.readString();
    reply.recycle();
    return result;
  }

  @Override
  public final void setFadeIn(boolean fadeIn) throws RemoteException {
    Parcel data = obtainParcel();
    // Code 10 sets fade-in and code 11 reads it back, both using the ParcelUtils boolean encoding.
    ParcelUtils.writeBoolean(data, fadeIn);
    transact(10, data);
  }

  @Override
  public final boolean isVisible() throws RemoteException {
    Parcel reply = transactForResult(7, obtainParcel());
    boolean result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return result;
  }

  /**
   * Setters and getters use different codes, for example 4 to set and 5 to read the z-index.
   */
  @Override
  public final void setZIndex(float zIndex) throws RemoteException {
    Parcel data = obtainParcel();
    data.writeFloat(zIndex);
    transact(4, data);
  }

  @Override
  public final float getTransparency() throws RemoteException {
    // Transparency is read as a float under code 13 and written by setTransparency under code 12;
    // no range is checked on this side.
    Parcel reply = transactForResult(13, obtainParcel());
    float result = reply.readFloat();
    reply.recycle();
    return result;
  }

  @Override
  public final boolean getFadeIn() throws RemoteException {
    Parcel reply = transactForResult(11, obtainParcel());
    boolean result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final void remove() throws RemoteException {
    // Sends code 1 with no arguments and reads nothing back.
    transact(1, obtainParcel());
  }

  @Override
  public final void setVisible(boolean visible) throws RemoteException {
    Parcel data = obtainParcel();
    ParcelUtils.writeBoolean(data, visible);
    transact(6, data);
  }

  @Override
  public final void setTransparency(float transparency) throws RemoteException {
    Parcel data = obtainParcel();
    data.writeFloat(transparency);
    transact(12, data);
  }
}
