/*
 * Saved-state provider whose behaviour is chosen by kind, with state cast to a different type for
 * each kind. Kind 0 bundles a binding's key and value as one pair, and kind 1 hands the state to
 * V_2. Kind 2 saves the result registry under fixed keys. Kind 3 runs the fragment manager's
 * markState and moves the lifecycle to ON_STOP, returning an empty bundle. Any other kind returns
 * the bundle built by the state object itself.
 */
package app.prefs;

import android.os.Bundle;

import androidx.lifecycle.V_2;
import androidx.lifecycle.o_2;

import binding.ViewModelBinding;

import bundles.BundleFactory;

import components.ActionKey;
import components.ResultRegistry;

import core.ServiceClient;

import host.FragmentHostActivity;

import j0.T_2;

import java.util.ArrayList;
import java.util.HashMap;

import savedstate.StateProvider;

public final class StateSaver implements StateProvider {
    public final int kind;
    public final Object state;

    public StateSaver(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                ViewModelBinding binding = (ViewModelBinding) this.state;
                final String key = (String) binding.key;
                Object value = binding.value;
                final Bundle pairBundle = BundleFactory.bundleOf(new ServiceClient(key, value));
                return pairBundle;
            case 1:
                final Bundle handleBundle = V_2.a((V_2) this.state);
                return handleBundle;
            case 2:
                ActionKey activity = (ActionKey) this.state;
                Bundle bundle = new Bundle();
                ResultRegistry registry = activity.resultRegistry;
                HashMap map = registry.keyToRequestCode;
                // Values and keys come from the same HashMap with no change in between, so both
                // lists iterate in the same order and line up by index.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(map.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(map.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.launchedKeys));
                // A clone is stored, so later puts or removes on the registry's pending-results
                // bundle do not alter the saved one.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) registry.pendingResults.clone());
                return bundle;
            case 3:
                FragmentHostActivity component;
                // Calls markState on the fragment manager until it returns false, and only then
                // dispatches ON_STOP.
                do {
                    component = (FragmentHostActivity) this.state;
                } while (FragmentHostActivity.markState(component.fragmentManager()));
                component.fragmentLifecycle.handleEvent(o_2.ON_STOP);
                return new Bundle();
            default:
                Bundle fragmentState = ((T_2) this.state).Z();
                return fragmentState;
        }
    }
}
