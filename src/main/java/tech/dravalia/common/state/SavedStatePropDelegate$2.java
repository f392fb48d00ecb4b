/*
 * Restores a PropertyState's value from its SavedStateBundle the first time the i callback fires
 * while that bundle is ready; the other callbacks are empty.
 */
package tech.dravalia.common.state;

import android.os.BaseBundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import k1.SavedStateBundle;

import x8.PropertyState;

public final class SavedStatePropDelegate$2 implements DefaultLifecycleObserver {
    public final PropertyState $observer;

    public SavedStatePropDelegate$2(PropertyState propertyState) {
        this.$observer = propertyState;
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
        PropertyState propertyState = this.$observer;
        SavedStateBundle savedState = propertyState.savedState;
        // A call while the bundle is not ready changes nothing and leaves restored false, so a
        // later call can still restore. For example, a first call that is not ready does nothing,
        // a second call that is ready restores, and a third call is skipped.
        if (!propertyState.restored && savedState.ready) {
            // Set before the lookup, so a missing bundle still counts as restored and the lookup
            // is never tried again.
            propertyState.restored = true;
            String str = propertyState.key;
            BaseBundle baseBundle = savedState.getBundle(str);
            if (baseBundle != null) {
                // The same key names both the nested bundle and the entry read from it.
                propertyState.value = baseBundle.get(str);
            }
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void q(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void t(LifecycleOwner lifecycleOwner) {
    }
}
