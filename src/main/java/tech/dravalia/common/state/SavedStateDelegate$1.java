/*
 * Saves a StateHolder's value each time the t callback fires. It takes the SavedValue from the
 * holder's savedValue field and saves the holder's current value into it; the other callbacks are
 * empty.
 */
package tech.dravalia.common.state;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import x8.SavedValue;
import x8.StateHolder;

public final class SavedStateDelegate$1 implements DefaultLifecycleObserver {
    public final StateHolder this$0;

    public SavedStateDelegate$1(StateHolder stateHolder) {
        this.this$0 = stateHolder;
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
     * Both the SavedValue and the value are read when the callback runs, so each firing saves what
     * the holder has then, not what it held at construction.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void t(LifecycleOwner lifecycleOwner) {
        ((SavedValue) this.this$0.savedValue.getValue()).save(this.this$0.value);
    }
}
