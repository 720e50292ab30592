/*
 * Binder proxy for an indoor building, with codes 1 to 6 in method order: default level index,
 * active level index, levels, underground flag, equalsRemote and hashCodeRemote. All but
 * equalsRemote send an empty request. Every method reads one value from the reply of
 * transactForResult and then recycles it.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class IndoorBuildingDelegateProxy extends ProxyBase implements IndoorBuildingDelegate {
    IndoorBuildingDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
    }

    @Override
    public final int getDefaultLevelIndex() throws RemoteException {
        Parcel reply = transactForResult(1, obtainParcel());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final int getActiveLevelIndex() throws RemoteException {
        Parcel reply = transactForResult(2, obtainParcel());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final List<IBinder> getLevels() throws RemoteException {
        Parcel reply = transactForResult(3, obtainParcel());
        // createBinderArrayList reads a count and then that many binders into a new list, or
        // returns null for a negative count. The binders are not yet typed as level delegates.
        List<IBinder> createBinderArrayList = reply.createBinderArrayList();
        reply.recycle();
        return createBinderArrayList;
    }

    @Override
    public final boolean isUnderground() throws RemoteException {
        Parcel reply = transactForResult(4, obtainParcel());
        // The flag is decoded by ParcelUtils.readBoolean, the same helper the other proxies use
        // for booleans.
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean equalsRemote(IndoorBuildingDelegate indoorBuildingDelegate) throws RemoteException {
        Parcel data = obtainParcel();
        // The other building goes as an interface reference under code 5, and the reply holds the
        // boolean result.
        ParcelUtils.writeInterface(data, indoorBuildingDelegate);
        Parcel reply = transactForResult(5, data);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        Parcel reply = transactForResult(6, obtainParcel());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }
}
