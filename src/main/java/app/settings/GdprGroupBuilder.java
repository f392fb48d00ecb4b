/*
 * Adds an entry labelled "GDPR" to a settings group, but only when the flag given at construction
 * is true; otherwise the group is left unchanged.
 */
package app.settings;

import ads2.FragmentActionTask;

import app.adapters.SettingsGroupBuilder;

import app.core.KotlinUnit;

import kotlin.jvm.functions.Function1;

import app.ui.AppUtils;

import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;

import app.adapters.TextItem;

public final class GdprGroupBuilder extends Lambda implements Function1 {
    public final SettingsFragment fragment;
    public final boolean gdprEnabled;

    public GdprGroupBuilder(SettingsFragment fragment, boolean gdprEnabled) {
        super(1);
        this.fragment = fragment;
        this.gdprEnabled = gdprEnabled;
    }

    @Override
    public final Object invoke(Object builder) {
        SettingsGroupBuilder group = (SettingsGroupBuilder) builder;
        KotlinChecks.checkNotNullParameter(group, "$this$otherGroup");
        SettingsFragment settingsFragment = this.fragment;
        KotlinChecks.checkNotNullParameter(settingsFragment, "<this>");
        AppUtils.getContext(settingsFragment);
        TextItem item = null;
        // The item is built only when the flag is true and stays null otherwise, so the null check
        // below skips the add.
        if (this.gdprEnabled) {
            // Tapping the entry runs FragmentActionTask with code 0 against this fragment.
            FragmentActionTask fragmentActionTask = new FragmentActionTask(settingsFragment, 0);
            item = new TextItem("GDPR", null, null, fragmentActionTask, 26);
        }
        if (item != null) {
            group.addEntry(item);
        }
        return KotlinUnit.INSTANCE;
    }
}
