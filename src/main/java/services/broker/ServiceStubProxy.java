/*
 * Proxy for PermsAction whose isEnabled passes 7 along with the request parcel and reads one int
 * from the reply.
 */
package services.broker;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.L5;

import parcel.ParcelCodec;

public final class ServiceStubProxy extends L5 implements PermsAction {
    public ServiceStubProxy(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }

    public final boolean isEnabled() throws RemoteException {
        final Parcel reply = this.S(this.g0(), 7);
        final int flags = ParcelCodec.flags;
        // Any nonzero int counts as true, and the reply parcel is recycled after the read.
        final boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
