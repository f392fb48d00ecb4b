/*
 * Registers at most one back callback on a view's OnBackInvokedDispatcher and removes it again;
 * the callback field records whether one is registered.
 */
package app.backanim;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackRegistrar {

    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(BackAnimationListener listener) {
        Objects.requireNonNull(listener);
        return new BackCallbackAdapter(0, listener);
    }

    public void register(
            BackAnimationListener listener,
            View rootView,
            boolean isPredictive
    ) {
        // A second register call while a callback is held is ignored, even when it brings a
        // different listener.
        if (callback != null) {
            return;
        }
        var dispatcher = rootView.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        // Predictive registrations use overlay priority, which takes precedence over callbacks
        // registered at default priority.
        int priority = isPredictive ?
                OnBackInvokedDispatcher.PRIORITY_OVERLAY
                : OnBackInvokedDispatcher.PRIORITY_DEFAULT;
        callback = createCallback(listener);
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public void unregister(View rootView) {
        var dispatcher = rootView.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        // Clearing callback allows a later register call; the field stays set when no dispatcher
        // is found.
        dispatcher.unregisterOnBackInvokedCallback(callback);
        callback = null;
    }
}
