/*
 * Supplies stored preferences on demand: kinds 0 to 6 all return the same SharedPreferences
 * instance, and any other kind returns a new PreferenceKeyFinder over it on every call.
 */
package app.data.docs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.prefs.PreferenceKeyFinder;

import android.content.SharedPreferences;

public final class PreferencesProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final SharedPreferences preferences;

    public PreferencesProvider(SharedPreferences sharedPreferences, int kind) {
        super(0);
        this.kind = kind;
        this.preferences = sharedPreferences;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return preferences;
            case 1:
                return preferences;
            case 2:
                return preferences;
            case 3:
                return preferences;
            case 4:
                return preferences;
            case 5:
                return preferences;
            case 6:
                return preferences;
            // Builds a fresh wrapper on each invoke, so callers sharing one provider never share a
            // PreferenceKeyFinder.
            default:
                return new PreferenceKeyFinder(preferences);
        }
    }
}
