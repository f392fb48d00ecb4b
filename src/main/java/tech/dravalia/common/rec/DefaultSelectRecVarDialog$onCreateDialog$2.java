/*
 * Observes a lifecycle for a dialog held as n_2. Each time the t callback fires, it clears the
 * alt-focusable input-method flag on the dialog's window; all other callbacks do nothing.
 */
package tech.dravalia.common.rec;

import android.view.Window;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import e.n_2;

public final class DefaultSelectRecVarDialog$onCreateDialog$2 implements DefaultLifecycleObserver {
    public final n_2 $dialog;

    public DefaultSelectRecVarDialog$onCreateDialog$2(n_2 dialog) {
        this.$dialog = dialog;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void J(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void c(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void e(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void i(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void q(LifecycleOwner lifecycleOwner) {
    }

    /**
     * After the flag is cleared, the window's link to the input method follows its normal
     * focusable setting, so the soft keyboard can serve it.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void t(LifecycleOwner lifecycleOwner) {
        Window window = this.$dialog.getWindow();
        // getWindow() can return null, so a dialog without a window is left alone instead of
        // throwing.
        if (window != null) {
            // FLAG_ALT_FOCUSABLE_IM
            window.clearFlags(131072);
        }
    }
}
