package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Client proxy for a ground overlay. Methods are listed in no particular order, and each keeps the
 * transaction code the remote interface assigns to it.
 */
public final class GroundOverlayDelegateProxy extends ProxyBase implements GroundOverlayDelegate {
    GroundOverlayDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
    }

    @Override
    public final float getBearing() throws RemoteException {
        // Bearing is read with code 18 but set with code 11; the two are independent codes.
        Parcel transactForResult = transactForResult(18, obtainParcel());
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final float getTransparency() throws RemoteException {
        Parcel transactForResult = transactForResult(12, obtainParcel());
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final void setClickable(boolean clickable) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeBoolean(obtainParcel, clickable);
        transact(22, obtainParcel);
    }

    @Override
    public final float getHeight() throws RemoteException {
        // Height is read with code 8 and width with code 7.
        Parcel transactForResult = transactForResult(8, obtainParcel());
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final float getWidth() throws RemoteException {
        Parcel transactForResult = transactForResult(7, obtainParcel());
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final IObjectWrapper getTag() throws RemoteException {
        Parcel transactForResult = transactForResult(25, obtainParcel());
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }

    @Override
    public final LatLngBounds getBounds() throws RemoteException {
        Parcel transactForResult = transactForResult(10, obtainParcel());
        // May be null if the remote side reports no bounds.
        LatLngBounds latLngBounds = ParcelUtils.readParcelable(transactForResult, LatLngBounds.CREATOR);
        transactForResult.recycle();
        return latLngBounds;
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        Parcel transactForResult = transactForResult(20, obtainParcel());
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeBoolean(obtainParcel, visible);
        transact(15, obtainParcel);
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel transactForResult = transactForResult(14, obtainParcel());
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final void setZIndex(float zIndex) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeFloat(zIndex);
        transact(13, obtainParcel);
    }

    @Override
    public final void setDimensions(float width, float height) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Width is written before height, and the remote side reads them in that order.
        obtainParcel.writeFloat(width);
        obtainParcel.writeFloat(height);
        // Code 6 carries two floats, while code 5 carries only the width.
        transact(6, obtainParcel);
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel transactForResult = transactForResult(2, obtainParcel());
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final void setBounds(LatLngBounds latLngBounds) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, latLngBounds);
        transact(9, obtainParcel);
    }

    @Override
    public final void setTransparency(float transparency) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeFloat(transparency);
        // The transparency float is passed unchecked.
        transact(17, obtainParcel);
    }

    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, latLng);
        transact(3, obtainParcel);
    }

    @Override
    public final void remove() throws RemoteException {
        transact(1, obtainParcel());
    }

    @Override
    public final boolean equalsRemote(GroundOverlayDelegate groundOverlayDelegate) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeInterface(obtainParcel, groundOverlayDelegate);
        Parcel transactForResult = transactForResult(19, obtainParcel);
        boolean readBoolean = ParcelUtils.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel transactForResult = transactForResult(16, obtainParcel());
        boolean readBoolean = ParcelUtils.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final void setDimensions(float width) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeFloat(width);
        transact(5, obtainParcel);
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel transactForResult = transactForResult(23, obtainParcel());
        boolean readBoolean = ParcelUtils.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        Parcel transactForResult = transactForResult(4, obtainParcel());
        LatLng latLng = ParcelUtils.readParcelable(transactForResult, LatLng.CREATOR);
        transactForResult.recycle();
        return latLng;
    }

    @Override
    public final void setImage(IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeInterface(obtainParcel, iObjectWrapper);
        // The image is sent as a wrapped binder, usually one returned by the bitmap descriptor
        // factory.
        transact(21, obtainParcel);
    }

    @Override
    public final void setBearing(float bearing) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeFloat(bearing);
        transact(11, obtainParcel);
    }

    @Override
    public final void setTag(IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeInterface(obtainParcel, iObjectWrapper);
        transact(24, obtainParcel);
    }
}
