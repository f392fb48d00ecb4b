/*
 * Holds per-activity session settings: a random UUID session id that is new on each construction,
 * a fixed buffer size of 51200, and a lazily built store over the given preferences. The
 * constructor registers a lifecycle observer that is handed this instance, so its callbacks can
 * reach these fields.
 */
package app.prefs;

import app.lifecycle.LifecycleCallbacks;

import app.data.docs.PreferencesProvider;

import android.content.SharedPreferences;

import androidx.activity.ComponentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.UUID;

import ru.dravalia.writebyvoice.MainActivity;

public final class SessionConfig {

    public final ComponentActivity activity;
    public final int bufferSize;
    public final String sessionId;
    public final Lazy store;

    public SessionConfig(final MainActivity activity, final SharedPreferences prefs) {
        final String sessionId;
        final PreferencesProvider provider;

        sessionId = UUID.randomUUID().toString();
        this.activity = activity;
        this.bufferSize = 51200;
        this.sessionId = sessionId;
        provider = new PreferencesProvider(prefs, 7);
        // The provider is the Lazy initializer, so it runs only on the first read of store.
        store = LazyKt.lazy(provider);
        activity.getLifecycle().addObserver(new LifecycleCallbacks(2, this));
    }
}
