package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Passes the newly focused view, which may be null, to the producer; the previously focused view
 * is ignored.
 */
public final class FocusChangeForwarder implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final k4.t_2 target;

    public FocusChangeForwarder(k4.s_2 producer) {
        this.target = producer;
    }

    @Override
    public final void onGlobalFocusChanged(View view, View view2) {
        ((k4.s_2) this.target).s(view2);
    }
}
