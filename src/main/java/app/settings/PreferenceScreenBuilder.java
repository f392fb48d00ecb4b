/*
 * Builds the whole settings screen into a SettingsCollector by adding seven sections in a fixed
 * order, each through addHelpItem with a title resource id and a section builder. Four sections
 * use SettingsAction with different parameter objects, one uses ThemeGroupBuilder for the
 * history-size row, and the last two use HelpSectionBuilder, the final one wrapping
 * GdprGroupBuilder. The constructor captures a snapshot of every value the sections display, and
 * SettingsListLoader creates a new instance on each run.
 */
package app.settings;

import app.adapters.AppearanceParams;
import app.adapters.HelpSectionBuilder;
import app.adapters.SettingsCollector;

import app.billing.PrefsProvider;

import app.core.KotlinUnit;

import app.data.docs.SettingsBindingLambda;
import app.data.docs.SizeOption;

import kotlin.jvm.functions.Function1;

import app.rec.ExtraParams;
import app.rec.ListParams;

import app.ui.SettingsAction;

import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;

public final class PreferenceScreenBuilder extends Lambda implements Function1 {
    public final SettingsFragment fragment;
    /**
     * Parameter objects handed unchanged to their SettingsAction sections; listParams also feeds a
     * SettingsBindingLambda.
     */
    public final PrefsProvider prefs;
    public final ListParams listParams;
    public final ExtraParams extraParams;
    public final AppearanceParams theme;
    /**
     * Display snapshot forwarded to AppearanceGroupBuilder, ThemeGroupBuilder and
     * GdprGroupBuilder; none of these values is modified here.
     */
    public final int textSize;
    public final boolean zoomTextSize;
    public final boolean inputLines;
    public final SizeOption fabSize;
    public final int historySize;
    public final boolean gdprEnabled;

    public PreferenceScreenBuilder(SettingsFragment fragment, PrefsProvider prefs, ListParams listParams, ExtraParams extraParams, AppearanceParams theme, int textSize, boolean zoomTextSize, boolean inputLines, SizeOption fabSize, int historySize, boolean gdprEnabled) {
        super(1);
        this.fragment = fragment;
        this.prefs = prefs;
        this.listParams = listParams;
        this.extraParams = extraParams;
        this.theme = theme;
        this.textSize = textSize;
        this.zoomTextSize = zoomTextSize;
        this.inputLines = inputLines;
        this.fabSize = fabSize;
        this.historySize = historySize;
        this.gdprEnabled = gdprEnabled;
    }

    @Override
    public final Object invoke(Object builder) {
        SettingsCollector collector = (SettingsCollector) builder;
        KotlinChecks.checkNotNullParameter(collector, "$this$build");
        SettingsFragment settingsFragment = this.fragment;
        KotlinChecks.checkNotNullParameter(settingsFragment, "<this>");
        PrefsProvider prefsProvider = this.prefs;
        // The prefs section passes null as its builder argument, as the extras section does. Only
        // the list and appearance sections pass a builder.
        collector.addHelpItem(2131886235, settingsFragment, new SettingsAction(settingsFragment, prefsProvider, null, 3));
        ListParams listParams = this.listParams;
        // The binding receives the same listParams as its section, so both read one parameter
        // object.
        SettingsBindingLambda settingsBinding = new SettingsBindingLambda(settingsFragment, 7, listParams);
        KotlinChecks.checkNotNullParameter(listParams, "params");
        collector.addHelpItem(2131886315, settingsFragment, new SettingsAction(settingsFragment, listParams, settingsBinding, 5));
        ExtraParams extraParams = this.extraParams;
        KotlinChecks.checkNotNullParameter(extraParams, "params");
        collector.addHelpItem(2131886256, settingsFragment, new SettingsAction(settingsFragment, extraParams, null, 4));
        boolean inputLines = this.inputLines;
        SizeOption fabSize = this.fabSize;
        SettingsFragment settingsFragment2 = this.fragment;
        int textSize = this.textSize;
        boolean zoomTextSize = this.zoomTextSize;
        // The appearance rows are built from the five captured values by AppearanceGroupBuilder,
        // which the appearance SettingsAction then carries as its content.
        AppearanceGroupBuilder appearanceGroupBuilder = new AppearanceGroupBuilder(settingsFragment2, textSize, zoomTextSize, inputLines, fabSize);
        KotlinChecks.checkNotNullParameter(settingsFragment2, "<this>");
        AppearanceParams theme = this.theme;
        KotlinChecks.checkNotNullParameter(theme, "theme");
        collector.addHelpItem(2131886144, settingsFragment2, new SettingsAction(settingsFragment2, theme, appearanceGroupBuilder, 10));
        int historySize = this.historySize;
        collector.addHelpItem(2131886408, settingsFragment, new ThemeGroupBuilder(settingsFragment, historySize));
        // Null content gives a section with no nested builder. The next section differs by
        // wrapping GdprGroupBuilder, so its rows depend on gdprEnabled.
        HelpSectionBuilder helpSectionBuilder = new HelpSectionBuilder(1, settingsFragment, null);
        collector.addHelpItem(2131886300, settingsFragment, helpSectionBuilder);
        GdprGroupBuilder gdprGroupBuilder = new GdprGroupBuilder(settingsFragment, this.gdprEnabled);
        collector.addHelpItem(2131886225, settingsFragment, new HelpSectionBuilder(0, settingsFragment, gdprGroupBuilder));
        return KotlinUnit.INSTANCE;
    }
}
