package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Client proxy for a circle. The transaction codes are not in declaration order; each one is fixed
 * by the remote interface and must stay paired with its method.
 */
public final class CircleDelegateProxy extends ProxyBase implements CircleDelegate {
    CircleDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.ICircleDelegate");
    }

    @Override
    public final void remove() throws RemoteException {
        // One-way in effect: no reply is read.
        transact(1, obtainParcel());
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel transactForResult = transactForResult(2, obtainParcel());
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final void setCenter(LatLng latLng) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The center is written with a presence marker so a null value can be sent.
        ParcelUtils.writeParcelable(obtainParcel, latLng);
        transact(3, obtainParcel);
    }

    @Override
    public final LatLng getCenter() throws RemoteException {
        Parcel transactForResult = transactForResult(4, obtainParcel());
        // Reads back a presence marker followed by the LatLng, and may yield null.
        LatLng latLng = ParcelUtils.readParcelable(transactForResult, LatLng.CREATOR);
        transactForResult.recycle();
        return latLng;
    }

    @Override
    public final void setRadius(double radius) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeDouble(radius);
        transact(5, obtainParcel);
    }

    @Override
    public final double getRadius() throws RemoteException {
        Parcel transactForResult = transactForResult(6, obtainParcel());
        double readDouble = transactForResult.readDouble();
        transactForResult.recycle();
        return readDouble;
    }

    @Override
    public final void setZIndex(float zIndex) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeFloat(zIndex);
        transact(7, obtainParcel);
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel transactForResult = transactForResult(8, obtainParcel());
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final void setStrokeColor(int color) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(color);
        transact(9, obtainParcel);
    }

    @Override
    public final int getStrokeColor() throws RemoteException {
        // The stroke color getter uses code 12 and the fill color setter uses code 11; the pairs
        // are crossed relative to the fill color codes, which is intended.
        Parcel transactForResult = transactForResult(12, obtainParcel());
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }

    @Override
    public final void setFillColor(int color) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(color);
        // Code 11 sets the fill color, and code 10 below reads it.
        transact(11, obtainParcel);
    }

    @Override
    public final int getFillColor() throws RemoteException {
        Parcel transactForResult = transactForResult(10, obtainParcel());
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }

    @Override
    public final void setStrokeWidth(float width) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeFloat(width);
        transact(13, obtainParcel);
    }

    @Override
    public final float getStrokeWidth() throws RemoteException {
        Parcel transactForResult = transactForResult(14, obtainParcel());
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Booleans are written as ints through ParcelUtils, so the remote side reads the same
        // width.
        ParcelUtils.writeBoolean(obtainParcel, visible);
        transact(15, obtainParcel);
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel transactForResult = transactForResult(16, obtainParcel());
        boolean readBoolean = ParcelUtils.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final boolean equalsRemote(CircleDelegate circleDelegate) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The other circle is sent as its binder, so the remote side can compare identities.
        ParcelUtils.writeInterface(obtainParcel, circleDelegate);
        Parcel transactForResult = transactForResult(17, obtainParcel);
        boolean readBoolean = ParcelUtils.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        Parcel transactForResult = transactForResult(18, obtainParcel());
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }

    @Override
    public final void setClickable(boolean clickable) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeBoolean(obtainParcel, clickable);
        transact(19, obtainParcel);
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel transactForResult = transactForResult(20, obtainParcel());
        boolean readBoolean = ParcelUtils.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final void setStrokePattern(List<PatternItem> list) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // A null list is sent as a null marker and an empty list as a zero count.
        obtainParcel.writeTypedList(list);
        transact(21, obtainParcel);
    }

    @Override
    public final List<PatternItem> getStrokePattern() throws RemoteException {
        Parcel transactForResult = transactForResult(22, obtainParcel());
        // May return null when the remote side sent a null list.
        List<PatternItem> createTypedArrayList = transactForResult.createTypedArrayList(PatternItem.CREATOR);
        transactForResult.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setTag(IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeInterface(obtainParcel, iObjectWrapper);
        transact(23, obtainParcel);
    }

    @Override
    public final IObjectWrapper getTag() throws RemoteException {
        Parcel transactForResult = transactForResult(24, obtainParcel());
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }
}
