/*
 * A continuation object for ViewTransformHelper.muteStreamsAsync. It keeps that function's locals
 * (store, component, lifecycleOwner) and its label across suspension. On resumption q records the
 * result and calls back into the function.
 */
package app.rec;

import android.content.ComponentCallbacks;

import app.nav.ViewBinder;
import app.view.ViewTransformHelper;

public final class MuteContinuation extends P3.c_2 {
    public G4.t0_2 store;
    public ComponentCallbacks component;
    public ViewBinder lifecycleOwner;
    public Object result;
    public int labelBits;
    public final ViewTransformHelper owner;

    public MuteContinuation(ViewTransformHelper viewTransformHelper, N3.d_2 continuation) {
        super(continuation);
        this.owner = viewTransformHelper;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended function.
        this.labelBits |= Integer.MIN_VALUE;
        // The arguments are null because, on resumption, the function takes its state from this
        // continuation rather than from its parameters.
        return this.owner.muteStreamsAsync(null, null, null, this);
    }
}
