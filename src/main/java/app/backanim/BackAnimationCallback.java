/*
 * Adapts the platform's predictive back callbacks to a BackAnimationListener, wrapping each
 * BackEvent in BackEventCompat. Start, progress and cancel are forwarded only while the owning
 * registrar still holds a callback. Invoke is always forwarded.
 */
package app.backanim;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import activity.BackEventCompat;

public final class BackAnimationCallback implements OnBackAnimationCallback {

    public final AnimatedBackCallbackRegistrar owner;
    public final BackAnimationListener listener;

    public BackAnimationCallback(AnimatedBackCallbackRegistrar owner, BackAnimationListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onBackCancelled() {
        if (owner.callback != null) {
            listener.onCancel();
        }
    }

    @Override
    public final void onBackInvoked() {
        // There is no registration check here, so a back invocation reaches the listener even
        // after the owner's callback is cleared.
        listener.onInvoke();
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        if (owner.callback != null) {
            listener.onProgress(new BackEventCompat(backEvent));
        }
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        if (owner.callback != null) {
            listener.onStart(new BackEventCompat(backEvent));
        }
    }
}
