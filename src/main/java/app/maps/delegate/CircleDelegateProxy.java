/*
 * Binder proxy for a circle. Each call packs its arguments into a parcel from obtainParcel and
 * sends it under a fixed code, 1 through 24, numbered in the order the methods appear. Setters sit
 * on odd codes and their getters on the next even code; remove and getId take 1 and 2, and
 * equalsRemote and hashCodeRemote take 17 and 18. Setters go through transact and read nothing
 * back. Getters use transactForResult, read one value and recycle the reply. A parcel holds no
 * field names, so writes and reads must match the remote side's order and types exactly.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CircleDelegateProxy extends ProxyBase implements CircleDelegate {
    CircleDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate");
    }

    @Override
    public final void remove() throws RemoteException {
        // Removal sends an empty request and reads no reply.
        transact(1, obtainParcel());
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactForResult(2, obtainParcel());
        // The identifier comes back as a string, and readString yields null if the remote side
        // wrote a null string.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void setCenter(LatLng center) throws RemoteException {
        Parcel data = obtainParcel();
        // The LatLng goes through ParcelUtils, and getCenter decodes its reply with the matching
        // readParcelable and LatLng.CREATOR.
        ParcelUtils.writeParcelable(data, center);
        transact(3, data);
    }

    @Override
    public final LatLng getCenter() throws RemoteException {
        Parcel reply = transactForResult(4, obtainParcel());
        LatLng latLng = ParcelUtils.readParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    @Override
    public final void setRadius(double radius) throws RemoteException {
        Parcel data = obtainParcel();
        // The radius travels as a double and getRadius reads a double back; writing a float here
        // would shift what the remote side reads.
        data.writeDouble(radius);
        transact(5, data);
    }

    @Override
    public final double getRadius() throws RemoteException {
        Parcel reply = transactForResult(6, obtainParcel());
        double result = reply.readDouble();
        reply.recycle();
        return result;
    }

    @Override
    public final void setZIndex(float zIndex) throws RemoteException {
        Parcel data = obtainParcel();
        // The z-index is one float, paired with getZIndex's float read under code 8.
        data.writeFloat(zIndex);
        transact(7, data);
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel reply = transactForResult(8, obtainParcel());
        float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public final void setStrokeColor(int color) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(color);
        transact(9, data);
    }

    @Override
    public final int getStrokeColor() throws RemoteException {
        // The stroke color getter uses code 10, paired with the stroke color setter's code 9.
        Parcel reply = transactForResult(10, obtainParcel());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final void setFillColor(int color) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(color);
        // Code 11 sets the fill color, and code 12 below reads it.
        transact(11, data);
    }

    @Override
    public final int getFillColor() throws RemoteException {
        Parcel reply = transactForResult(12, obtainParcel());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final void setStrokeWidth(float width) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeFloat(width);
        transact(13, data);
    }

    @Override
    public final float getStrokeWidth() throws RemoteException {
        Parcel reply = transactForResult(14, obtainParcel());
        float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
        Parcel data = obtainParcel();
        // Booleans go through ParcelUtils both ways, here and in isVisible, setClickable and
        // isClickable, so one helper pair fixes their encoding.
        ParcelUtils.writeBoolean(data, visible);
        transact(15, data);
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel reply = transactForResult(16, obtainParcel());
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean equalsRemote(CircleDelegate other) throws RemoteException {
        Parcel data = obtainParcel();
        // The other circle is written as an interface reference rather than field by field; the
        // reply holds only the boolean result.
        ParcelUtils.writeInterface(data, other);
        Parcel reply = transactForResult(17, data);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        // The hash is computed remotely and returned as an int, in a call of its own, code 18
        // against equalsRemote's 17.
        Parcel reply = transactForResult(18, obtainParcel());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final void setClickable(boolean clickable) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeBoolean(data, clickable);
        transact(19, data);
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel reply = transactForResult(20, obtainParcel());
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setStrokePattern(List<PatternItem> pattern) throws RemoteException {
        Parcel data = obtainParcel();
        // writeTypedList writes the list size and then each PatternItem, and a null list as size
        // -1. getStrokePattern's createTypedArrayList reads the same format and returns null for
        // -1.
        data.writeTypedList(pattern);
        transact(21, data);
    }

    @Override
    public final List<PatternItem> getStrokePattern() throws RemoteException {
        Parcel reply = transactForResult(22, obtainParcel());
        // A new list is built with PatternItem.CREATOR, so an empty pattern comes back as an empty
        // list.
        List<PatternItem> createTypedArrayList = reply.createTypedArrayList(PatternItem.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setTag(IObjectWrapper tag) throws RemoteException {
        Parcel data = obtainParcel();
        // The tag goes as an interface through ParcelUtils, mirroring getTag's read of a strong
        // binder.
        ParcelUtils.writeInterface(data, tag);
        transact(23, data);
    }

    @Override
    public final IObjectWrapper getTag() throws RemoteException {
        Parcel reply = transactForResult(24, obtainParcel());
        // The tag is an opaque IObjectWrapper, and a null binder in the reply gives a null tag.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
