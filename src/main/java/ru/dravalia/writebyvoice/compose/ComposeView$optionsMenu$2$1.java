/*
 * Observes a lifecycle for the compose options menu. When the J callback fires, it takes the popup
 * from the menu helper's c field and dismisses it through j_3; every other callback is empty.
 */
package ru.dravalia.writebyvoice.compose;

import androidx.appcompat.widget.b3_2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import j.a0_2;

public final class ComposeView$optionsMenu$2$1 implements DefaultLifecycleObserver {
    /**
     * Only the helper is captured. The popup is read from it each time the callback runs, so the
     * observer acts on whatever popup the helper holds at that moment.
     */
    public final b3_2 $menuHelper;

    public ComposeView$optionsMenu$2$1(b3_2 menu) {
        this.$menuHelper = menu;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void J(LifecycleOwner lifecycleOwner) {
        // Close the popup if it is still showing.
        a0_2 popup = this.$menuHelper.c;
        if (popup.b()) {
            popup.j_3.dismiss();
        }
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

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void t(LifecycleOwner lifecycleOwner) {
    }
}
