/*
 * Client-side binder proxy that sends a ServiceRequest and a callbacks binder to the remote broker
 * in one transaction. Any failure is rethrown unchecked.
 */
package services.broker;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class ServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public ServiceBrokerProxy(final IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void sendRequest(final ServiceCallbacks callbacks, final ServiceRequest request) {
        try {
            final Parcel obtain = Parcel.obtain();
            final Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                obtain.writeStrongBinder(callbacks);
                // The 1 marks a non-null parcelable ahead of the request, following the AIDL
                // convention.
                obtain.writeInt(1);
                RequestParceler.write(request, obtain, 0);
                this.remote.transact(46, obtain, obtain2, 0);
                // readException rethrows an exception written by the remote side, and the finally
                // block recycles both parcels whether the call succeeds or fails.
                obtain2.readException();
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
