/*
 * Calls the remote device id service through hand-built Parcel transactions. Each call writes the
 * interface token, sends its transaction code and waits for the reply, since the flags are 0. It
 * then rethrows any remote exception before reading the result. Both parcels are recycled in
 * finally, so they go back to the pool even when transact or readException throws.
 */
package app.zuiservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls the ZUI device id service through its binder. */
public final class RemoteDeviceIdService {
    private static final String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";
    private static final int TRANSACTION_GET_OAID = 1;
    private static final int TRANSACTION_IS_SUPPORT = 3;

    private final IBinder remote;

    public RemoteDeviceIdService(IBinder remote) {
        this.remote = remote;
    }

    public boolean isSupported() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The remote side checks this token against its own descriptor before it handles the
            // call.
            data.writeInterfaceToken(DESCRIPTOR);
            remote.transact(TRANSACTION_IS_SUPPORT, data, reply, 0);
            // This must come before the result is read, because the service writes its exception
            // status first in the reply.
            reply.readException();
            // Any nonzero int counts as supported.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public String getOaid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            remote.transact(TRANSACTION_GET_OAID, data, reply, 0);
            reply.readException();
            // The result can be null if the service wrote a null string.
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
