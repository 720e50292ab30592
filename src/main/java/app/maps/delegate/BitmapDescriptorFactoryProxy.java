package app.maps.delegate;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Client side of the bitmap descriptor factory binder interface. Each call writes its arguments in
 * the fixed order the remote side reads them and sends them under a fixed transaction code, so
 * codes and argument order must not change.
 */
public final class BitmapDescriptorFactoryProxy extends ProxyBase implements BitmapDescriptorFactoryDelegate {
    BitmapDescriptorFactoryProxy(IBinder iBinder) {
        // The descriptor string must match the one the remote implementation checks, or every
        // transaction is rejected.
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override
    public final IObjectWrapper fromResource(int resourceId) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(resourceId);
        // Code 1 builds a descriptor from a resource id; the int is passed through unchanged.
        Parcel transactForResult = transactForResult(1, obtainParcel);
        // The reply holds one strong binder; a null binder gives a null wrapper rather than an
        // exception.
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactForResult.readStrongBinder());
        // The reply parcel is recycled only after the binder has been read from it, since
        // recycling clears its contents.
        transactForResult.recycle();
        return asInterface;
    }

    @Override
    public final IObjectWrapper fromFile(String fileName) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(fileName);
        Parcel transactForResult = transactForResult(2, obtainParcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }

    @Override
    public final IObjectWrapper fromAsset(String assetName) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(assetName);
        Parcel transactForResult = transactForResult(3, obtainParcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }

    @Override
    public final IObjectWrapper defaultMarker() throws RemoteException {
        // Code 4 sends no arguments, only the interface token written by obtainParcel.
        Parcel transactForResult = transactForResult(4, obtainParcel());
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }

    @Override
    public final IObjectWrapper defaultMarker(float hue) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The hue goes over as a raw float; any range check is left to the remote side.
        obtainParcel.writeFloat(hue);
        Parcel transactForResult = transactForResult(5, obtainParcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }

    @Override
    public final IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Writing goes through ParcelUtils so the bitmap is sent with the presence marker the
        // remote reader expects.
        ParcelUtils.writeParcelable(obtainParcel, bitmap);
        Parcel transactForResult = transactForResult(6, obtainParcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }

    @Override
    public final IObjectWrapper fromPath(String path) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(path);
        // Code 7 takes a path string, distinct from the file name sent under code 2.
        Parcel transactForResult = transactForResult(7, obtainParcel);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return asInterface;
    }
}
