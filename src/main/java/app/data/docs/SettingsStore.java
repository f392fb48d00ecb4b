package app.data.docs;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.app.Application;
import android.content.SharedPreferences;
import app.adapters.ThemeOption;

/**
 * Each setting is a lazily created state backed by one preference key. Renaming a key string
 * leaves any value already saved under the old key unread.
 */
public final class SettingsStore implements SettingsProvider {
    public final PreferenceState fabSizeSetting;
    public final PreferenceState inputLinesSetting;
    public final PreferenceState savedHistorySizeSetting;
    public final PreferenceState textSizeSetting;
    public final PreferenceState<ThemeOption> theme;
    public final PreferenceState zoomTextSizeSetting;

    public SettingsStore(CoroutineScope scope, Application application, SharedPreferences prefs, DocRepository repo) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.inputLinesSetting = PreferenceState.plain(prefs, "settings.input_lines", () -> true);
        this.zoomTextSizeSetting = PreferenceState.plain(prefs, "settings.zoom_text_size", () -> true);
        // FAB size is stored as an enum ordinal through the paired converters. The kind-2
        // converter always yields FabSize.M.
        this.fabSizeSetting = new PreferenceState(prefs, "settings.fab_size", () -> new OrdinalConverter(1, 2).invoke(""), OrdinalConverter.fromOrdinal, OrdinalConverter.toOrdinal, null);
        // The purge of all documents' stored history on a change of this size (case 0 of
        // SettingsBindingLambda, PurgeDocsCoroutine) waits for the history DAO; until then each
        // document's history is trimmed to the size when the editor saves it (TokenListBuilder).
        this.savedHistorySizeSetting = PreferenceState.plain(prefs, "settings.saved_history_size", () -> 10);
        // The default text size is the app's integer resource.
        this.textSizeSetting = PreferenceState.plain(prefs, "settings.text_size", () -> application.getResources().getInteger(2131361802));
        this.theme = ThemeOption.setting(prefs);
    }
}
