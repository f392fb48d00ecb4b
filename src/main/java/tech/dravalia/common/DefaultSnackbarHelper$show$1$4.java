/*
 * Ties a dismissable item to a lifecycle: when the lifecycle calls g, the item is dismissed with
 * code 3 and this observer unregisters itself, while all other callbacks do nothing.
 */
package tech.dravalia.common;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.e_2;
import androidx.lifecycle.s_2;

import v4.Dismissable;

public final class DefaultSnackbarHelper$show$1$4 implements e_2 {
    public final Dismissable $callback;
    public final s_2 $lifecycle;

    /**
     * Empty override that ignores this lifecycle callback.
     */
    @Override // androidx.lifecycle.e_2
    public final void c(d0_2 owner) {
    }

    // Dismisses with event code 3 and stops observing the lifecycle.
    @Override // androidx.lifecycle.e_2
    public final void g(d0_2 owner) {
        this.$callback.dismiss(3);
        this.$lifecycle.b(this);
    }

    @Override // androidx.lifecycle.e_2
    public final void I(d0_2 owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void i(d0_2 owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void q(d0_2 owner) {
    }

    @Override // androidx.lifecycle.e_2
    public final void t(d0_2 owner) {
    }

    /**
     * Only stores both references; the caller must add this observer to the lifecycle before g can
     * ever run.
     */
    public DefaultSnackbarHelper$show$1$4(Dismissable callback, s_2 lifecycle) {
        this.$callback = callback;
        this.$lifecycle = lifecycle;
    }
}
