/*
 * Ties cleanup and restore steps to a lifecycle owner's events, with the index choosing what runs.
 * On destroy the popup is dismissed. On pause the dialog window flag is cleared or the session's
 * stored preference entry is removed. On resume the binding pulls its value from saved state once.
 * onCreate, onStart and onStop do nothing for any index.
 */
package app.lifecycle;

import android.content.SharedPreferences;
import android.app.Dialog;
import android.os.BaseBundle;
import android.view.Window;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewModelBinding;
import androidx.appcompat.widget.PopupMenu;
import androidx.savedstate.SavedStateRegistry;
import app.prefs.PreferenceKeyFinder;
import app.prefs.SessionConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lifecycle observer whose index fixes both the callback used and the target type. 0 is a
 * PopupMenu, 1 is a Dialog, 2 is a SessionConfig, and any other value is a
 * ViewModelBinding.
 */
public final class LifecycleCallbacks implements DefaultLifecycleObserver {
    /**
     * target is cast to the type the index implies only when a callback for that index runs, so a
     * mismatched pair fails then, not here.
     */
    public LifecycleCallbacks(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    public final Object target;

    public final int index;

    @Override
    public final void onCreate(LifecycleOwner owner) {
        switch (this.index) {
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        switch (this.index) {
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        switch (this.index) {
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        switch (this.index) {
            // Dismissing on destroy keeps the popup from staying open after its owner is gone.
            case 0: {
                ((PopupMenu) this.target).dismiss();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        switch (this.index) {
            case 0:
                return;
            case 1:
                // getWindow may return null for a dialog, hence the check before clearing the
                // flag.
                Window window = ((Dialog) this.target).getWindow();
                if (window != null) {
                    // FLAG_ALT_FOCUSABLE_IM
                    window.clearFlags(131072);
                    return;
                }
                return;
            case 2:
                SessionConfig config = (SessionConfig) this.target;
                PreferenceKeyFinder helper = (PreferenceKeyFinder) config.store.getValue();
                helper.getClass();
                String stateId = config.sessionId;
                Intrinsics.checkNotNullParameter(stateId, "stateId");
                // findKey maps the session id to a stored key; when it returns null nothing is
                // removed.
                String findKey = helper.findKey(stateId);
                if (findKey != null) {
                    SharedPreferences.Editor edit = helper.preferences.edit();
                    edit.remove(findKey);
                    // apply writes to disk asynchronously, so the removal may not be persisted yet
                    // when onPause returns.
                    edit.apply();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        switch (this.index) {
            case 0:
            case 1:
            case 2:
                return;
            default:
                ViewModelBinding binding = (ViewModelBinding) this.target;
                // loaded limits the restore to once per binding; it is set only after the registry
                // reports restored, so a resume before restoration tries again later.
                if (!binding.loaded) {
                    SavedStateRegistry source = binding.source;
                    if (source.isRestored()) {
                        binding.loaded = true;
                        String str = binding.key;
                        // consumeRestoredStateForKey hands the bundle out once and then drops it,
                        // so a second call for the key would get null.
                        BaseBundle bundle = source.consumeRestoredStateForKey(str);
                        // With no bundle saved under the key, value keeps what it had, while
                        // loaded stays set.
                        if (bundle != null) {
                            binding.value = bundle.get(str);
                        }
                    }
                }
                return;
        }
    }
}
