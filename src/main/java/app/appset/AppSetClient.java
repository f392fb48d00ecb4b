/*
 * Implements an app set client on top of BrokerClient by overriding its hooks for the feature
 * list, minimum APK version, service descriptor, start action and auth requirement.
 * createServiceInterface turns the binder it receives into an AppSetServiceProxy.
 */
package app.appset;

import gmscommon.ApiFeature;
import gmsinternal.BrokerClient;
import gmsapi.ConnectedCallback;
import gmsapi.FailedCallback;
import appsetapi.AppSetFeatures;
import settings.ClientConfig;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class AppSetClient extends BrokerClient {

    @Override
    public final ApiFeature[] getApiFeatures() {
        return AppSetFeatures.ALL;
    }

    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    /**
     * Must stay equal to the descriptor passed to queryLocalInterface in createServiceInterface.
     */
    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean isAuthRequired() {
        return true;
    }

    public AppSetClient(Context context, Looper looper, int serviceId, ClientConfig settings,
                        ConnectedCallback connectedCallback, FailedCallback failedCallback) {
        super(context, looper, serviceId, settings, connectedCallback, failedCallback);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A null binder yields null. Otherwise an existing in-process AppSetServiceProxy found
        // under the descriptor is reused, and any other binder is wrapped in a new proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface(
            "com.google.android.gms.appset.internal.IAppSetService");
        return queryLocalInterface instanceof AppSetServiceProxy ?
            (AppSetServiceProxy) queryLocalInterface : new AppSetServiceProxy(iBinder);
    }
}
