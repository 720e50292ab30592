/*
 * Declares remote operations on one level of an indoor building: activating it, reading its name
 * and short name, and remote equality and hash; each may throw RemoteException.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface IndoorLevelDelegate extends IInterface {
    void activate() throws RemoteException;

    boolean equalsRemote(IndoorLevelDelegate indoorLevelDelegate) throws RemoteException;

    String getName() throws RemoteException;

    String getShortName() throws RemoteException;

    int hashCodeRemote() throws RemoteException;
}
