/*
 * Saved-state provider whose kind selects how it builds a Bundle. Kinds 0 to 2 wrap the held
 * ValueProvider's current value under default_state; any other kind returns an empty Bundle for an
 * activity. EditorViewModel registers kind 0 with its reader.
 */
package app.lifecycle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.ValueProvider;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import androidx.savedstate.SavedStateRegistry;

public final class StateProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object state;

    public StateProvider(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                // The value is read at save time, not at construction, so the latest state is the
                // one saved.
                Object object = ((ValueProvider) this.state).get();
                return BundleKt.bundleOf(new Pair("default_state", object));
            case 1:
                Object object2 = ((ValueProvider) this.state).get();
                return BundleKt.bundleOf(new Pair("default_state", object2));
            case 2:
                Object object3 = ((ValueProvider) this.state).get();
                return BundleKt.bundleOf(new Pair("default_state", object3));
            default:
                Bundle bundle = new Bundle();
                ((AppCompatActivity) this.state).getDelegate().getClass();
                return bundle;
        }
    }
}
