package app.sync;

import activities.ActionKey;

import app.data.docs.SettingsProvider;

import ru.dravalia.writebyvoice.MainActivity;

import valnodex.KotlinChecks;

import app.ui.SnackbarHelper;

public final class ScreenDependencies {

    // The activity instance this dependency is tied to.
    public final ActionKey activity;

    // Settings provider for accessing configuration data.
    public final SettingsProvider settings;

    // Helper for showing snackbars.
    public final SnackbarHelper snackbar;

    /**
     * All three must be non-null. activity is kept only as ActionKey, so holders see just that
     * type.
     */
    public ScreenDependencies(MainActivity activity, SettingsProvider settings, SnackbarHelper snackbarHelper) {
        KotlinChecks.checkParameterNotNull(activity, "activity");
        KotlinChecks.checkParameterNotNull(settings, "settings");
        KotlinChecks.checkParameterNotNull(snackbarHelper, "snackbarHelper");
        this.activity = activity;
        this.settings = settings;
        this.snackbar = snackbarHelper;
    }
}
