/*
 * Client side of a Binder interface that turns a resource ID, a file or asset name, a path, a hue
 * or a Bitmap into an opaque IObjectWrapper handle made by the remote end. Each method fills a
 * request from obtainParcel and sends it under its own code, 1 through 7, with transactForResult.
 * It then reads one strong binder from the reply, wraps it and recycles the reply. Codes and
 * argument layout must match the remote implementation of the constructor's descriptor.
 */
package app.maps.delegate;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptorFactoryProxy extends ProxyBase implements BitmapDescriptorFactoryDelegate {
    /**
     * Package-private, so only code in this package creates it; the descriptor names the remote
     * interface this binder is addressed as.
     */
    BitmapDescriptorFactoryProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override
    public final IObjectWrapper fromResource(int resourceId) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(resourceId);
        Parcel reply = transactForResult(1, data);
        // The reply carries only a binder, and a null binder gives a null wrapper. The reply is
        // recycled only after this read, because recycling hands the parcel back for reuse.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper fromFile(String fileName) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(fileName);
        Parcel reply = transactForResult(2, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper fromAsset(String assetName) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(assetName);
        Parcel reply = transactForResult(3, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper defaultMarker() throws RemoteException {
        // No argument is written, so this plain form is code 4, apart from the hue form, code 5.
        Parcel reply = transactForResult(4, obtainParcel());
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper defaultMarker(float hue) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeFloat(hue);
        Parcel reply = transactForResult(5, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException {
        Parcel data = obtainParcel();
        // The Bitmap is written through ParcelUtils as a Parcelable, so its data travels inside
        // the request itself.
        ParcelUtils.writeParcelable(data, bitmap);
        Parcel reply = transactForResult(6, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper fromPath(String path) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(path);
        Parcel reply = transactForResult(7, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
