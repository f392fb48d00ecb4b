/*
 * Builds the app's settings as lazily created DelegatingMutableState values, each backed by a
 * SharedPreferences key with a default. Input lines and zoom text size are string preferences,
 * history size and text size are int preferences, fab size is stored as a FabSize ordinal, and the
 * theme setting comes from ThemeOption. The same prefs instance backs every setting.
 */
package app.data.docs;

import ru.dravalia.writebyvoice.R;
import app.adapters.ThemeOption;
import app.ui.DelegatingMutableState;
import app.ui.FlowDelegates;
import app.ui.PreferenceDelegates;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

import android.app.Application;
import android.content.SharedPreferences;

public final class SettingsStore implements SettingsProvider {
    public final DelegatingMutableState fabSizeSetting;
    public final DelegatingMutableState inputLinesSetting;
    public final DelegatingMutableState savedHistorySizeSetting;
    public final DelegatingMutableState textSizeSetting;
    public final DelegatingMutableState theme;
    public final DelegatingMutableState zoomTextSizeSetting;

    public SettingsStore(CoroutineScope scope, Application application, SharedPreferences prefs, DocRepository repo) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(repo, "repo");
        ConstantSupplier inputLinesDefault = ConstantSupplier.DEFAULT_INPUT_LINES;
        KProperty[] properties = PreferenceDelegates.$$delegatedProperties;
        this.inputLinesSetting = FlowDelegates.lazyValue(PreferenceDelegates.stringPreference(prefs, "settings.input_lines", false, inputLinesDefault));
        this.zoomTextSizeSetting = FlowDelegates.lazyValue(PreferenceDelegates.stringPreference(prefs, "settings.zoom_text_size", false, ConstantSupplier.DEFAULT_ZOOM_TEXT_SIZE));
        // Kind 0 hands back prefs itself each time it is invoked.
        PreferencesProvider preferencesProvider = new PreferencesProvider(prefs, 0);
        // The stored int is decoded to FabSize by fromOrdinal and encoded back by toOrdinal; the
        // kind 2 converter passed before them returns FabSize.M for any non-null string.
        this.fabSizeSetting = FlowDelegates.lazyValue(PreferenceDelegates.createDelegate(preferencesProvider, "settings.fab_size", new OrdinalConverter(1, 2), OrdinalConverter.fromOrdinal, OrdinalConverter.toOrdinal, false));
        // Not yet wrapped by flowOf with case 0 of SettingsBindingLambda (a purge on scope with the
        // new size; not in the build): the editor trims each history to the size when it saves.
        DelegatingMutableState lazyValue = FlowDelegates.lazyValue(PreferenceDelegates.intPreference(prefs, "settings.saved_history_size", ConstantSupplier.DEFAULT_HISTORY_SIZE, 2));
        this.savedHistorySizeSetting = lazyValue;
        // The default text size comes from an integer resource that is read each time the lambda
        // runs.
        this.textSizeSetting = FlowDelegates.lazyValue(PreferenceDelegates.intPreference(prefs, "settings.text_size", () -> application.getResources().getInteger(R.integer.text_size_default), 2));
        this.theme = ThemeOption.setting(prefs);
    }
}
