/*
 * Forwards every global focus change into a coroutine producer channel, sending only the newly
 * focused view (which Android passes as null when focus is cleared) and dropping the old one.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class FocusChangeForwarder implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final kotlinx.coroutines.channels.ProducerScope target;

    public FocusChangeForwarder(kotlinx.coroutines.channels.ProducerScope producer) {
        this.target = producer;
    }

    @Override
    public final void onGlobalFocusChanged(View view, View view2) {
        kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.target, view2);
    }
}
