/*
 * Declares remote queries on an indoor building: default and active level indexes, its levels as
 * raw binders, whether it is underground, and remote equality and hash; each may throw
 * RemoteException.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IndoorBuildingDelegate extends IInterface {
    boolean equalsRemote(IndoorBuildingDelegate indoorBuildingDelegate) throws RemoteException;

    int getActiveLevelIndex() throws RemoteException;

    int getDefaultLevelIndex() throws RemoteException;

    /**
     * Each binder can be passed to IndoorLevelDelegateStub.asInterface to get a level delegate.
     */
    List<IBinder> getLevels() throws RemoteException;

    int hashCodeRemote() throws RemoteException;

    boolean isUnderground() throws RemoteException;
}
