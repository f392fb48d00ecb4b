/*
 * Completion handler for ad SDK initialization. It marks AdsInitializer as initialized, mutes app
 * audio through the MobileAdsController service while holding that controller's lock, and then
 * resumes the waiting coroutine with Unit.
 */
package ads2;

import android.os.RemoteException;

import app.coroutines.CancellableContinuation;
import app.coroutines.Continuation;
import adlog.AdLog;
import kotlinbase.KotlinUnit;
import services.broker.BrokerChecks;
import adsinit.InitializationStatus;
import adsclient.IMobileAds;
import adsclient.MobileAdsController;

public final class AppMuteSetter {

    public final Continuation continuation;

    public AppMuteSetter(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    public final void setMuted(InitializationStatus status) {
        AdsInitializer.INSTANCE.setInitialized(true);
        var instance = MobileAdsController.getInstance();
        synchronized (instance.lock) {
            // Checked under the same lock as the mute call below; the message states that
            // initialization must come first.
            BrokerChecks.checkState("MobileAds.initialize() must be called prior to setting app muted state.", ((IMobileAds) instance.service) != null);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((IMobileAds) instance.service).setAppMuted(true);
            } catch (RemoteException e) {
                // A remote failure is only logged, so the coroutine is still resumed below.
                AdLog.error("Unable to set app mute state.", e);
            }
        }
        continuation.resume(KotlinUnit.INSTANCE);
    }
}
