/*
 * Routes ad lifecycle callbacks to one of two destinations, chosen by which constructor built the
 * object. Kind 0 marks a FullscreenAdController's fullscreen ad as hidden and stores its close
 * time. Kind 1 relays open and close events to a mediation listener after a main-thread check.
 * onEvent reuses the close path only for kind 0, and forwardOpened does nothing for kind 0. Remote
 * call failures in the mediation path are logged, not thrown.
 */
package ads2;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.fb;
import com.google.android.gms.internal.ads.oc;
import com.google.android.gms.internal.ads.ot;

import ads.MediationListener;
import adlog.AdLog;
import adsapi.AdEventListenerBase;
import services.broker.BrokerChecks;

public final class AdEventForwarder extends AdEventListenerBase {

    /**
     * 0 comes from the controller constructor and 1 from the mediation constructor; every override
     * switches on this value.
     */
    public final int kind;
    public final Object target;

    public AdEventForwarder(FullscreenAdController owner) {
        this.kind = 0;
        this.target = owner;
    }

    /**
     * The adapter argument is not kept; only the listener becomes target.
     */
    public AdEventForwarder(AbstractAdViewAdapter owner, MediationListener listener) {
        this.kind = 1;
        this.target = listener;
    }

    @Override
    public final void forwardClosed() {
        switch (kind) {
            case 0: {
                var owner = (FullscreenAdController) target;
                owner.fullscreenAdVisible.setValue(false);
                // Stores the wall-clock close time in milliseconds, after the ad has been marked
                // hidden.
                owner.lastFullscreenCloseTimeMs.set(System.currentTimeMillis());
                return;
            }
            default: {
                var listener = ((ot) (MediationListener) target);
                listener.getClass();
                // Runs before the log line and the remote notification; its message states that
                // the call must come from the main UI thread.
                BrokerChecks.requireMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((fb) listener.B).c();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
            }
        }
    }

    @Override
    public void onEvent(oc event) {
        // Any event that reaches a controller-backed forwarder is handled as a close.
        switch (kind) {
            case 0:
                forwardClosed();
                return;
            default:
                return;
        }
    }

    @Override
    public void forwardOpened() {
        switch (kind) {
            case 1: {
                var listener = ((ot) (MediationListener) target);
                listener.getClass();
                BrokerChecks.requireMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((fb) listener.B).q();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }
                return;
            }
            default:
                return;
        }
    }
}
