/*
 * Client-side PolygonDelegate that turns each call into one binder transaction with a fixed code.
 * Setters fill a parcel from obtainParcel and call transact without reading anything back. Getters
 * call transactForResult, read one value from the reply and then recycle it, so every read must
 * come before recycle. Codes and write order must match the receiving dispatcher exactly. Most
 * properties use a set/get pair, such as 7 and 8 for stroke width or 13 and 14 for z-index.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A binder proxy for operations available on polygons on a map.
 */
public final class PolygonDelegateProxy extends ProxyBase implements PolygonDelegate {
  /**
   * Package-private; PolygonDelegateStub.asInterface builds one when the binder holds no local
   * PolygonDelegate for the polygon descriptor.
   */
  PolygonDelegateProxy(IBinder binder) {
    super(binder, "com.google.android.gms.maps.model.internal.IPolygonDelegate");
  }

  @Override
  public final List<LatLng> getPoints() throws RemoteException {
    Parcel reply = transactForResult(4, obtainParcel());
    // Rebuilds the list element by element with LatLng.CREATOR, so the returned objects no longer
    // depend on the reply parcel that is recycled next.
    ArrayList createTypedArrayList = reply.createTypedArrayList(LatLng.CREATOR);
    reply.recycle();
    return createTypedArrayList;
  }

  @Override
  public final void setGeodesic(boolean geodesic) throws RemoteException {
    Parcel data = obtainParcel();
    // Written with ParcelUtils.writeBoolean and read back by isGeodesic with
    // ParcelUtils.readBoolean under code 22, so both directions share one encoding.
    ParcelUtils.writeBoolean(data, geodesic);
    transact(21, data);
  }

  @Override
  public final void setClickable(boolean clickable) throws RemoteException {
    Parcel data = obtainParcel();
    ParcelUtils.writeBoolean(data, clickable);
    transact(17, data);
  }

  @Override
  public final int getStrokeColor() throws RemoteException {
    Parcel reply = transactForResult(24, obtainParcel());
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public final boolean isSameAs(PolygonDelegate other) throws RemoteException {
    Parcel data = obtainParcel();
    // The other polygon is sent as its binder, not as its field values, and the single boolean
    // answer comes back in the reply.
    ParcelUtils.writeStrongInterface(data, other);
    Parcel reply = transactForResult(19, data);
    boolean result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final void setPoints(List<LatLng> points) throws RemoteException {
    Parcel data = obtainParcel();
    // writeTypedList writes the element count, then each LatLng. A null list is written as count
    // -1, which createTypedArrayList in getPoints (code 4) reads back as null.
    data.writeTypedList(points);
    transact(3, data);
  }

  @Override
  public final int getFillColor() throws RemoteException {
    Parcel reply = transactForResult(12, obtainParcel());
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public final void setHoles(List holes) throws RemoteException {
    Parcel data = obtainParcel();
    // Untyped writeList tags every element with its type, so the receiver can rebuild each element
    // without a fixed CREATOR; getHoles reads them back under code 6 through
    // ParcelUtils.readArrayList.
    data.writeList(holes);
    transact(5, data);
  }

  @Override
  public final void setStrokePattern(List<PatternItem> pattern) throws RemoteException {
    Parcel data = obtainParcel();
    // Same layout as setPoints; getStrokePattern under code 26 rebuilds the items with
    // PatternItem.CREATOR.
    data.writeTypedList(pattern);
    transact(25, data);
  }

  @Override
  public final boolean isClickable() throws RemoteException {
    Parcel reply = transactForResult(18, obtainParcel());
    boolean result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final int hashCodeRemote() throws RemoteException {
    // Returns the remote side's hash, not this proxy's Object.hashCode.
    Parcel reply = transactForResult(20, obtainParcel());
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel reply = transactForResult(2, obtainParcel());
    String result = reply.readString();
    reply.recycle();
    return result;
  }

  @Override
  public final List<PatternItem> getStrokePattern() throws RemoteException {
    Parcel reply = transactForResult(26, obtainParcel());
    ArrayList createTypedArrayList = reply.createTypedArrayList(PatternItem.CREATOR);
    reply.recycle();
    return createTypedArrayList;
  }

  @Override
  public final void setTag(com.google.android.gms.dynamic.IObjectWrapper tagWrapper) throws RemoteException {
    Parcel data = obtainParcel();
    ParcelUtils.writeStrongInterface(data, tagWrapper);
    transact(27, data);
  }

  /**
   * The reply holds a binder that IObjectWrapper.Stub.asInterface turns back into a wrapper;
   * getTag pairs with setTag as codes 28 and 27.
   */
  @Override
  public final com.google.android.gms.dynamic.IObjectWrapper getTag() throws RemoteException {
    Parcel reply = transactForResult(28, obtainParcel());
    com.google.android.gms.dynamic.IObjectWrapper tag = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return tag;
  }

  @Override
  public final List getHoles() throws RemoteException {
    Parcel reply = transactForResult(6, obtainParcel());
    ArrayList holes = ParcelUtils.readArrayList(reply);
    reply.recycle();
    return holes;
  }

  @Override
  public final boolean isVisible() throws RemoteException {
    Parcel reply = transactForResult(16, obtainParcel());
    boolean result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final void setFillColor(int color) throws RemoteException {
    Parcel data = obtainParcel();
    // The ARGB color goes as one raw int: opaque red 0xFFFF0000 is sent unchanged, and
    // getFillColor reads it back under code 12.
    data.writeInt(color);
    transact(11, data);
  }

  @Override
  public final void setStrokeWidth(float width) throws RemoteException {
    Parcel data = obtainParcel();
    // Width travels as a float and is read back with readFloat under code 8.
    data.writeFloat(width);
    transact(7, data);
  }

  @Override
  public final float getStrokeWidth() throws RemoteException {
    Parcel reply = transactForResult(8, obtainParcel());
    float result = reply.readFloat();
    reply.recycle();
    return result;
  }

  @Override
  public final void setZIndex(float zIndex) throws RemoteException {
    Parcel data = obtainParcel();
    data.writeFloat(zIndex);
    transact(13, data);
  }

  @Override
  public final float getZIndex() throws RemoteException {
    Parcel reply = transactForResult(14, obtainParcel());
    float result = reply.readFloat();
    reply.recycle();
    return result;
  }

  @Override
  public final void setStrokeColor(int color) throws RemoteException {
    Parcel data = obtainParcel();
    data.writeInt(color);
    transact(23, data);
  }

  @Override
  public final void remove() throws RemoteException {
    // Only code 1 and the parcel from obtainParcel are sent; nothing is read back.
    transact(1, obtainParcel());
  }

  @Override
  public final void setVisible(boolean visible) throws RemoteException {
    Parcel data = obtainParcel();
    ParcelUtils.writeBoolean(data, visible);
    transact(15, data);
  }

  @Override
  public final int getStrokeJointType() throws RemoteException {
    // The joint type is a plain int, set under code 9 and read under 10; no range check happens
    // here.
    Parcel reply = transactForResult(10, obtainParcel());
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public final boolean isGeodesic() throws RemoteException {
    Parcel reply = transactForResult(22, obtainParcel());
    boolean result = ParcelUtils.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final void setStrokeJointType(int jointType) throws RemoteException {
    Parcel data = obtainParcel();
    data.writeInt(jointType);
    transact(9, data);
  }
}
