/*
 * Builds a settings list by delegating to two writers that share one backing list: a
 * SettingsItemCollector for single rows and a GroupCollector for help groups. Because both append
 * to the same ArrayList, entries appear in the order the builder methods are called, whichever
 * writer adds them. Most methods check the receiver or required arguments, then forward unchanged.
 * addChoice and addItem construct their row here and add it through the item writer.
 */
package app.adapters;

import android.content.ComponentCallbacks;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import app.functional.Action0;
import kotlin.jvm.functions.Function1;
import app.settings.ActionRunner;
import app.settings.PreferenceActions;
import app.settings.SettingsFragment;
import app.ui.AppUtils;

import callbacks.ItemCallback;

import util.enumlist.EnumEntriesList;

import options.OptionValue;

import groups.GroupCollector;

import valnodex.KotlinChecks;

public final class SettingsCollector implements SettingsGroupBuilder {
    /**
     * This row writer works over the caller's list; every add call except addHelpItem ends here.
     */
    public final SettingsItemCollector items;
    public final GroupCollector helpItems;

    public SettingsCollector(final ArrayList l) {
        this.items = new SettingsItemCollector(l);
        // This group writer works over the same list and is created with 22 as its first argument.
        this.helpItems = new GroupCollector(22, l);
    }

    @Override
    public final void addCheckable(
            final SettingsFragment settingsFragment,
            final int n,
            final boolean b,
            final boolean b2,
            final Object o,
            final Action0 action0) {
        // The fragment is checked here and again by the collector, which reads the title string
        // from it.
        KotlinChecks.checkParam((Object) settingsFragment, "<this>");
        this.items.addCheckable(settingsFragment, n, b, b2, o, action0);
    }

    public final void addChoice(final String s, final boolean b, final ItemCallback callback, final String s2, final Drawable drawable, final boolean b2, final Object o, final ItemCallback callback2) {
        final SettingsItemCollector collector = this.items;
        // getClass() on the field throws NullPointerException if it is null, so it acts as a
        // non-null check before the add.
        collector.getClass();
        // The openable switch row is built directly from the caller's values, with no resource
        // lookup.
        collector.addEntry((SettingsItem) new OpenableSwitchItem(s, b, callback, s2, drawable, b2, o, callback2));
    }

    @Override
    public final void addEntry(final SettingsItem settingsItem) {
        KotlinChecks.checkParam(settingsItem, "item");
        this.items.addEntry(settingsItem);
    }

    @Override
    public final void addHeader(final ComponentCallbacks componentCallbacks, final int n, final Object o) {
        KotlinChecks.checkParam(componentCallbacks, "<this>");
        this.items.addHeader(componentCallbacks, n, o);
    }

    /**
     * The title is resolved from string resource n through the fragment's context, then the group
     * is added with the supplied builder function.
     */
    public final void addHelpItem(final int n, final SettingsFragment settingsFragment, final Function1 unaryFunction) {
        KotlinChecks.checkParam((Object) settingsFragment, "<this>");
        final GroupCollector groups = this.helpItems;
        groups.getClass();
        final String string = AppUtils.getContext(settingsFragment).getString(n);
        KotlinChecks.checkValue((Object) string, "getString(...)");
        // Help groups go through the GroupCollector rather than the row writer, yet they still
        // land in the same list after any rows added earlier.
        groups.addGroup(string, unaryFunction);
    }

    @Override
    public final void addItem(final String s, final String s2, final Drawable drawable, final boolean b, final Object o, final ActionRunner actionRunner) {
        final SettingsItemCollector collector = this.items;
        collector.getClass();
        // The TextItem is built with the same arguments SettingsItemCollector.addItem uses, and
        // then appended through the collector.
        collector.addEntry(new TextItem(s, s2, drawable, b, o, actionRunner));
    }

    @Override
    public final void addItemWithIcon(
            final SettingsFragment settingsFragment,
            final int n,
            final int n2,
            final Integer n3,
            final Object o,
            final PreferenceActions preferenceActions) {
        KotlinChecks.checkParam((Object) settingsFragment, "<this>");
        this.items.addItemWithIcon(settingsFragment, n, n2, n3, o, preferenceActions);
    }

    @Override
    public final void addSelector(
            final SettingsFragment settingsFragment,
            final OptionValue value,
            final EnumEntriesList enumEntriesList,
            final Integer n,
            final boolean b,
            final Object o,
            final Function1 unaryFunction,
            final PreferenceActions preferenceActions) {
        // value and values are checked here, before the collector resolves the selector's title
        // and icon.
        KotlinChecks.checkParam((Object) settingsFragment, "<this>");
        KotlinChecks.checkParam((Object) value, "value");
        KotlinChecks.checkParam((Object) enumEntriesList, "values");
        this.items.addSelector(settingsFragment, value, enumEntriesList, n, b, o, unaryFunction, preferenceActions);
    }

    @Override
    public final void addTitle(final ComponentCallbacks componentCallbacks, final int n, final Object o) {
        KotlinChecks.checkParam(componentCallbacks, "<this>");
        this.items.addTitle(componentCallbacks, n, o);
    }
}
