package app.prefs;

import android.content.SharedPreferences;

import java.util.Iterator;


/**
 * Looks up stored preference keys by the state id they end with.
 */
public final class PreferenceKeyFinder {

    public final SharedPreferences preferences;

    public PreferenceKeyFinder(final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The preferences searched; MainActivity reads and edits them as storage.prefs. */
    public final SharedPreferences getPrefs() {
        return preferences;
    }

    /**
     * Returns the first key that ends with ":" + stateId, or null if none does; with several matches
     * the map's iteration order decides which.
     */
    public final String findKey(final String stateId) {
        final Iterator iterator = preferences.getAll().keySet().iterator();

        Object found = null;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (((String) next).endsWith(":" + stateId)) {
                found = next;
                break;
            }
        }

        if (found != null) {
            return (String) found;
        } else {
            return null;
        }
    }
}
