/*
 * Suspending step that turns the combined setting values into the list of screen items. It runs
 * PreferenceScreenBuilder over a SettingsCollector backed by a new ArrayList and returns that
 * list.
 */
package app.settings;

import app.adapters.SettingsCollector;
import app.core.MultiArgFunction;
import app.continuation.SuspendLambda;
import app.results.ResultKt;

import java.util.ArrayList;

public final class SettingsListLoader extends SuspendLambda implements MultiArgFunction {
    public final SettingsFragment host;

    public SettingsListLoader(SettingsFragment settingsFragment) {
        super(11, null);
        this.host = settingsFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PreferenceScreenBuilder preferenceScreenBuilder;
        preferenceScreenBuilder = new PreferenceScreenBuilder(this.host, null, null, null, null, 0, false, false, null, 0, false);
        // Each run makes a new list, so no earlier result is changed.
        ArrayList arrayList = new ArrayList<>();
        preferenceScreenBuilder.invoke(new SettingsCollector(arrayList));
        return arrayList;
    }
}
