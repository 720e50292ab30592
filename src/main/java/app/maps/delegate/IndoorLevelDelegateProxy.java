package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client proxy for one level of an indoor building. Codes 1 to 5: getName, getShortName, activate,
 * equalsRemote, hashCodeRemote.
 */
public final class IndoorLevelDelegateProxy extends ProxyBase implements IndoorLevelDelegate {
    IndoorLevelDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
    }

    @Override
    public final String getName() throws RemoteException {
        Parcel transactForResult = transactForResult(1, obtainParcel());
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final String getShortName() throws RemoteException {
        Parcel transactForResult = transactForResult(2, obtainParcel());
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final void activate() throws RemoteException {
        transact(3, obtainParcel());
    }

    @Override
    public final boolean equalsRemote(IndoorLevelDelegate indoorLevelDelegate) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeInterface(obtainParcel, indoorLevelDelegate);
        Parcel transactForResult = transactForResult(4, obtainParcel);
        boolean readBoolean = ParcelUtils.readBoolean(transactForResult);
        transactForResult.recycle();
        return readBoolean;
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        Parcel transactForResult = transactForResult(5, obtainParcel());
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }
}
