package app.maps.delegate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A base implementation of {@link IInterface} that delegates to {@link Binder} for onTransact. */
public abstract class StubBase extends android.os.Binder implements IInterface {

  /**
   * Shared by all stubs because the field is static.
   */
  private static DelegateFactory factory;

  /** Attaches this binder as the local implementation of the given interface descriptor. */
  protected StubBase(String interfaceName) {
    // With a null descriptor nothing usable is attached, so in-process lookups fall back to a
    // proxy.
    attachInterface(this, interfaceName);
  }

  /**
   * Handles the onTransact of the base {@link Binder} or delegates interface-specific events to
   * {@link #dispatchTransaction(int,android.os.Parcel,android.os.Parcel,int)}.
   */
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    boolean handled;
    // Codes above LAST_CALL_TRANSACTION are system transactions such as ping and dump, which
    // Binder handles itself.
    if (code > IBinder.LAST_CALL_TRANSACTION) {
      // codes above the user range go to Binder first
      handled = super.onTransact(code, data, reply, flags);
    } else {
      // user transaction: check the interface token
      data.enforceInterface(getInterfaceDescriptor());
      // User codes always reach dispatchTransaction, but only after enforceInterface has passed,
      // which throws if the descriptor is wrong.
      handled = false;
    }
    if (handled) {
      return true;
    }
    // Binder codes that Binder did not handle still come here, so subclasses must return false for
    // codes they do not know.
    return dispatchTransaction(code, data, reply, flags);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  /**
   * Callback to handle interface-specific transactions.
   *
   * <p>Called for every transaction not handled by {@link Binder#onTransact}; for codes up to
   * LAST_CALL_TRANSACTION the interface token in {@code data} has been checked first.
   *
   * @param code code for the transaction
   * @param data parcel for input data
   * @param reply parcel for output data
   * @param flags additional flags
   * @return {@code true} if {@code code} was handled. {@code false} otherwise.
   * @throws RemoteException if {@code code} failed to handle
   */
  protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException;


}
