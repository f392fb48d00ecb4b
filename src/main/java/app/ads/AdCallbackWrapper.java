/*
 * Adapts a callback type with five methods to two different owners, selected by mark. In mode 0 it
 * serves a banner view: on b it shows the view, setting a holder's flow to false if the view has
 * no height. On h it shows the view and sets the flow to true, or calls a() on the view if the
 * activity is already destroyed. In mode 1 it forwards every callback to a listener kept in
 * callbacks, guarded by a private lock. For b and h it first hands an object read from the
 * source's remote field to the source's handler.
 */
package app.ads;

import J3.u_2;

import android.app.Activity;
import android.os.RemoteException;

import app.support.ValueHolder;
import app.ui.AppUtils;

import c.k_2;

import h2.U_2;

import l4.h0_2;

import z1.A0_2;
import z1.J_2;
import z1.t0_2;

public final class AdCallbackWrapper extends s1.a_2 {
    public final Object delegate;
    /**
     * In mode 0 this holds the activity. In mode 1 it starts null and, being public and non-final,
     * holds the listener that each forwarding call reads under the delegate lock.
     */
    public Object callbacks;
    public final Object source;
    // 0: listener of a banner view; 1: forwards callbacks to the listener stored in callbacks
    public final int mark;

    /**
     * Mode 0: delegate is the banner view, callbacks the activity, and source the holder whose
     * value is the boolean flow.
     */
    public AdCallbackWrapper(s1.f_2 source, k_2 view, ValueHolder jobHolder) {
        super();
        this.mark = 0;
        this.delegate = source;
        this.callbacks = view;
        this.source = jobHolder;
    }

    /**
     * Mode 1: delegate is a fresh Object used only as the lock guarding callbacks.
     */
    public AdCallbackWrapper(A0_2 worker) {
        super();
        this.mark = 1;
        this.source = worker;
        this.delegate = new Object();
    }

    @Override
    public void a() {
        // Mode 0 ignores this callback. Mode 1 falls through to the empty default after
        // forwarding, which has no effect.
        switch (mark) {
            case 1: {
                // The listener is read and called while holding the lock, so a concurrent change
                // to callbacks is seen consistently. A null listener drops the call.
                synchronized (delegate) {
                    s1.a_2 callback = (s1.a_2) callbacks;
                    if (callback != null) {
                        callback.a();
                    }
                }
            }
            default:
                break;
        }
    }

    @Override
    public final void b(s1.i adEvent) {
        switch (mark) {
            case 0: {
                s1.f_2 adView = (s1.f_2) delegate;
                // A zero height at this point sets the holder's flow to false before the view is
                // made visible.
                if (adView.getHeight() == 0) {
                    h0_2 mutableStateFlow = (h0_2) ((ValueHolder) source).value;
                    mutableStateFlow.setValue(false);
                }
                // 0 is View.VISIBLE.
                adView.setVisibility(0);
                return;
            }
            default: {
                A0_2 adRequest = (A0_2) source;
                U_2 adLoadHandler = adRequest.c;
                J_2 remoteAd = adRequest.i;
                t0_2 ad = null;
                // If the remote field is null, or the call throws RemoteException (which is
                // logged), t receives null rather than the call failing.
                if (remoteAd != null) {
                    try {
                        ad = remoteAd.m();
                    } catch (RemoteException e) {
                        D1.j_2.i("#007 Could not call remote method.", e);
                    }
                }
                // The handler is updated before the listener is told, so a listener can rely on
                // that update.
                adLoadHandler.t(ad);
                synchronized (delegate) {
                    s1.a_2 callback = (s1.a_2) callbacks;
                    if (callback != null) {
                        callback.b(adEvent);
                    }
                }
            }
        }
    }

    @Override
    public void g() {
        switch (mark) {
            case 1: {
                synchronized (delegate) {
                    s1.a_2 callback = (s1.a_2) callbacks;
                    if (callback != null) {
                        callback.g();
                    }
                }
            }
            default:
                break;
        }
    }

    @Override
    public final void h() {
        switch (mark) {
            case 0: {
                s1.f_2 adView = (s1.f_2) delegate;
                adView.setVisibility(0);
                // The assignment to Activity shows k_2 is an Activity subclass.
                Activity activity = (k_2) callbacks;
                // On a destroyed activity, a() is called on the view inside try/catch, so a
                // Throwable doesn't escape. The captured failure is passed to
                // AppUtils.reportError.
                if (activity.isDestroyed()) {
                    Throwable exceptionOrNull;
                    Object obj;
                    try {
                        adView.a();
                        obj = u_2.a;
                    } catch (Throwable th) {
                        obj = X2.b_2.v(th);
                    }
                    exceptionOrNull = J3.g_2.a(obj);
                    if (exceptionOrNull != null) {
                        AppUtils.reportError(activity, exceptionOrNull);
                    }
                } else {
                    // Otherwise the holder's flow is set to true.
                    h0_2 mutableStateFlow = (h0_2) ((ValueHolder) source).value;
                    mutableStateFlow.setValue(true);
                }
                return;
            }
            default: {
                A0_2 adRequest = (A0_2) source;
                U_2 adLoadHandler = adRequest.c;

                J_2 remoteAd = adRequest.i;
                t0_2 ad = null;
                if (remoteAd != null) {
                    try {
                        ad = remoteAd.m();
                    } catch (RemoteException e) {
                        D1.j_2.i("#007 Could not call remote method.", e);
                    }
                }
                // As in b, t receives the possibly null object before the listener's h is called.
                adLoadHandler.t(ad);
                synchronized (delegate) {
                    s1.a_2 callback = (s1.a_2) callbacks;
                    if (callback != null) {
                        callback.h();
                    }
                }
            }
        }
    }

    @Override
    public void i() {
        switch (mark) {
            case 1: {
                synchronized (delegate) {
                    s1.a_2 callback = (s1.a_2) callbacks;
                    if (callback != null) {
                        callback.i();
                    }
                }
            }

            default:
                break;
        }
    }

    @Override
    public void q() {
        switch (mark) {
            case 1: {
                synchronized (delegate) {
                    s1.a_2 callback = (s1.a_2) callbacks;
                    if (callback != null) {
                        callback.q();
                    }
                }
            }
            default:
                break;
        }
    }
}
