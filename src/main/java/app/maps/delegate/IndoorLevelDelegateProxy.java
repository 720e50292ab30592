/*
 * Calls a remote indoor-level object over Binder. Each method takes a parcel with the interface
 * token already written from ProxyBase, adds any argument, and sends it under a fixed transaction
 * code. Methods with a result read exactly one value from the reply and then recycle it. activate
 * uses ProxyBase.transact, which reads the remote exception and recycles both parcels, so it
 * returns nothing.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client proxy for one level of an indoor building. Codes 1 to 5: getName, getShortName, activate,
 * equalsRemote, hashCodeRemote.
 */
public final class IndoorLevelDelegateProxy extends ProxyBase implements IndoorLevelDelegate {
    IndoorLevelDelegateProxy(IBinder binder) {
        // The descriptor given here is the interface token written at the head of every request
        // parcel obtained through obtainParcel.
        super(binder, "com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
    }

    @Override
    public final String getName() throws RemoteException {
        // transactForResult hands the reply to this method, which must recycle it after reading
        // the single string.
        Parcel reply = transactForResult(1, obtainParcel());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final String getShortName() throws RemoteException {
        Parcel reply = transactForResult(2, obtainParcel());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void activate() throws RemoteException {
        // No reply value is expected, so transact is used and no parcel is left for this method to
        // recycle.
        transact(3, obtainParcel());
    }

    @Override
    public final boolean equalsRemote(IndoorLevelDelegate indoorLevelDelegate) throws RemoteException {
        Parcel data = obtainParcel();
        // The other level is written after the token; the remote side does the comparison and
        // answers with one boolean.
        ParcelUtils.writeInterface(data, indoorLevelDelegate);
        Parcel reply = transactForResult(4, data);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        Parcel reply = transactForResult(5, obtainParcel());
        // The hash comes from the remote object, so two proxies for the same level can compare
        // equal without sharing a Java identity.
        int result = reply.readInt();
        reply.recycle();
        return result;
    }
}
