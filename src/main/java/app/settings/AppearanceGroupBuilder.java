/*
 * Fills one settings group with four rows bound to display preferences: a text-size item, two
 * checkable rows and a size selector. The rows show the snapshot passed to the constructor, while
 * each change is routed to SettingsStore through PreferenceActions or ActionRunner callbacks bound
 * to the same fragment.
 */
package app.settings;

import app.core.KotlinUnit;
import app.data.docs.SizeOption;

import kotlin.jvm.functions.Function1;

import app.adapters.SettingsGroupBuilder;

import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;

import util.enumlist.EnumEntriesList;

public final class AppearanceGroupBuilder extends Lambda implements Function1 {
    public final SettingsFragment fragment;
    /**
     * Current values captured when the group is built. They are only read to display rows and are
     * never written back here.
     */
    public final int textSize;
    public final boolean zoomTextSize;
    public final boolean inputLines;
    public final SizeOption fabSize;

    public AppearanceGroupBuilder(SettingsFragment fragment, int textSize, boolean zoomTextSize, boolean inputLines, SizeOption fabSize) {
        super(1);
        this.fragment = fragment;
        this.textSize = textSize;
        this.zoomTextSize = zoomTextSize;
        this.inputLines = inputLines;
        this.fabSize = fabSize;
    }

    @Override
    public final Object invoke(Object builder) {
        SettingsGroupBuilder group = (SettingsGroupBuilder) builder;
        KotlinChecks.checkNotNullParameter(group, "$this$appearanceGroup");
        SettingsFragment settingsFragment = this.fragment;
        // Code 0 writes the chosen number into textSizeSetting.
        PreferenceActions actions = new PreferenceActions(settingsFragment, 0);
        Integer iconRes = 2131165385;
        group.addItemWithIcon(settingsFragment, this.textSize, 2131886290, iconRes, null, actions);
        ActionRunner actionRunner = new ActionRunner(this.fragment, 1);
        group.addCheckable(this.fragment, 2131886343, this.zoomTextSize, true, null, actionRunner);
        ActionRunner actionRunner2 = new ActionRunner(this.fragment, 2);
        group.addCheckable(this.fragment, 2131886567, this.inputLines, true, null, actionRunner2);
        EnumEntriesList entries = SizeOption.entries;
        Integer selectorIconRes = 2131165394;
        SettingsFragment settingsFragment2 = this.fragment;
        // Code 1 turns each SizeOption into its label text, and code 2 stores the picked option as
        // the FAB size.
        PreferenceActions actions2 = new PreferenceActions(settingsFragment2, 1);
        PreferenceActions actions3 = new PreferenceActions(settingsFragment2, 2);
        group.addSelector(settingsFragment2, this.fabSize, entries, selectorIconRes, true, null, actions2, actions3);
        return KotlinUnit.INSTANCE;
    }
}
