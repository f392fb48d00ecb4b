/*
 * Dismisses a message host when the e callback fires. The host is held only through a
 * WeakReference, so this observer does not keep it reachable. The Lifecycle passed at construction
 * is kept apart from the callback's LifecycleOwner argument and is used for the final call.
 */
package tech.dravalia.common;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

import k5.MessageBar;
import k5.MessageHost;

public final class SnackbarHelperKt$dismissOnDestroy$1 implements DefaultLifecycleObserver {
    public final WeakReference hostRef;
    public final Lifecycle owner;

    public SnackbarHelperKt$dismissOnDestroy$1(WeakReference weakReference, Lifecycle lifecycle) {
        this.hostRef = weakReference;
        this.owner = lifecycle;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void J(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void c(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void e(LifecycleOwner lifecycleOwner) {
        // The host may already have been collected; then get() returns null and the dismiss is
        // skipped, but the call on owner below still runs.
        MessageBar messageBar = (MessageHost) this.hostRef.get();
        if (messageBar != null) {
            messageBar.dismiss(3);
        }
        this.owner.b(this);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void i(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void q(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void t(LifecycleOwner lifecycleOwner) {
    }
}
