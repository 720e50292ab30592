package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a maps delegate: the served play-services-maps BaseProxy
 * (com.google.android.gms.internal.maps.zza) under the names the proxies call.
 */
public class ProxyBase extends com.google.android.gms.internal.maps.zza {
    protected ProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    /** A parcel with the interface token written. */
    protected final Parcel obtainParcel() {
        return zza();
    }

    /** Sends the parcel and returns the reply, exception already read; the caller recycles it. */
    protected final Parcel transactForResult(int code, Parcel data) throws RemoteException {
        return zza(code, data);
    }

    /** Sends the parcel, reads the reply's exception and recycles both. */
    protected final void transact(int code, Parcel data) throws RemoteException {
        zzb(code, data);
    }
}
