/*
 * Binder proxy for a ground overlay. The methods are listed out of code order, so go by the
 * numbers: remove 1, getId 2, setPosition 3, getPosition 4, width-only and width-and-height
 * setDimensions 5 and 6, getWidth 7, getHeight 8, bounds 9 and 10, z-index 13 and 14, visibility
 * 15 and 16, transparency 17 and 18, equalsRemote 19, hashCodeRemote 20, setImage 21, clickability
 * 22 and 23, tag 24 and 25. Setters use transact and read nothing back. Getters and equalsRemote
 * use transactForResult, read one value and recycle the reply.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class GroundOverlayDelegateProxy extends ProxyBase implements GroundOverlayDelegate {
    GroundOverlayDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
    }

    @Override
    public final float getBearing() throws RemoteException {
        // Bearing is read with code 12 and set with code 11.
        Parcel reply = transactForResult(12, obtainParcel());
        float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public final float getTransparency() throws RemoteException {
        // Transparency is read back as a float under code 18, the value setTransparency sends
        // under 17.
        Parcel reply = transactForResult(18, obtainParcel());
        float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public final void setClickable(boolean clickable) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeBoolean(data, clickable);
        // The setter is code 22 and isClickable is 23. From here on, pairs start on an even code,
        // unlike z-index at 13 and 14.
        transact(22, data);
    }

    @Override
    public final float getHeight() throws RemoteException {
        // Height is code 8 and width is code 7. Both are plain floats, so swapping the codes would
        // quietly return the other dimension.
        Parcel reply = transactForResult(8, obtainParcel());
        float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public final float getWidth() throws RemoteException {
        Parcel reply = transactForResult(7, obtainParcel());
        float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper getTag() throws RemoteException {
        Parcel reply = transactForResult(25, obtainParcel());
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final LatLngBounds getBounds() throws RemoteException {
        Parcel reply = transactForResult(10, obtainParcel());
        // Bounds are decoded with LatLngBounds.CREATOR through ParcelUtils, the counterpart of
        // setBounds' write under code 9.
        LatLngBounds latLngBounds = ParcelUtils.readParcelable(reply, LatLngBounds.CREATOR);
        reply.recycle();
        return latLngBounds;
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        Parcel reply = transactForResult(20, obtainParcel());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeBoolean(data, visible);
        transact(15, data);
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel reply = transactForResult(14, obtainParcel());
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
    public final void setDimensions(float width, float height) throws RemoteException {
        Parcel data = obtainParcel();
        // Width must be written before height, because the remote side reads the two floats by
        // position only.
        data.writeFloat(width);
        data.writeFloat(height);
        transact(6, data);
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactForResult(2, obtainParcel());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void setBounds(LatLngBounds bounds) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, bounds);
        transact(9, data);
    }

    @Override
    public final void setTransparency(float transparency) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeFloat(transparency);
        transact(17, data);
    }

    @Override
    public final void setPosition(LatLng position) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, position);
        // The position goes through ParcelUtils as a LatLng, the same type getPosition decodes
        // from code 4.
        transact(3, data);
    }

    @Override
    public final void remove() throws RemoteException {
        transact(1, obtainParcel());
    }

    @Override
    public final boolean equalsRemote(GroundOverlayDelegate other) throws RemoteException {
        Parcel data = obtainParcel();
        // The other overlay is written as an interface reference, and the reply holds the boolean
        // result.
        ParcelUtils.writeInterface(data, other);
        Parcel reply = transactForResult(19, data);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel reply = transactForResult(16, obtainParcel());
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setDimensions(float width) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeFloat(width);
        // Only the width is written here, under code 5; code 6 is the two-float form.
        transact(5, data);
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel reply = transactForResult(23, obtainParcel());
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        Parcel reply = transactForResult(4, obtainParcel());
        LatLng latLng = ParcelUtils.readParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    @Override
    public final void setImage(IObjectWrapper image) throws RemoteException {
        Parcel data = obtainParcel();
        // The image goes through ParcelUtils as an interface reference, not as pixel data.
        ParcelUtils.writeInterface(data, image);
        transact(21, data);
    }

    @Override
    public final void setBearing(float bearing) throws RemoteException {
        Parcel data = obtainParcel();
        // The bearing travels as a single float.
        data.writeFloat(bearing);
        transact(11, data);
    }

    @Override
    public final void setTag(IObjectWrapper tag) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, tag);
        // The tag is set under 24 and read back by getTag under 25 as a strong binder.
        transact(24, data);
    }
}
