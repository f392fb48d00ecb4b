/*
 * Declares the calls that append rows to a settings list, from ready-made items to rows whose text
 * and icon are looked up from resource ids. SettingsCollector and SettingsItemCollector both
 * implement it and add rows in call order.
 */
package app.adapters;

import android.content.ComponentCallbacks;
import android.graphics.drawable.Drawable;

import app.functional.Action0;
import kotlin.jvm.functions.Function1;
import app.settings.ActionRunner;
import app.settings.PreferenceActions;
import app.settings.SettingsFragment;

import util.enumlist.EnumEntriesList;

import options.OptionValue;

public interface SettingsGroupBuilder {
    void addItemWithIcon(SettingsFragment settingsFragment, int n, int n2, Integer n3, Object o, PreferenceActions onAction);

    void addItem(String sequence, String sequence2, Drawable drawable, boolean disabled, Object id, ActionRunner onClick);

    /**
     * This is the only call that takes a finished SettingsItem. In both implementations, the other
     * row-adding calls build an item and pass it here.
     */
    void addEntry(SettingsItem settingsItem);

    void addTitle(ComponentCallbacks componentCallbacks, int actionntStyle, Object id);

    void addCheckable(SettingsFragment settingsFragment, int s, boolean checked, boolean disabled, Object id, Action0 onCheck);

    void addHeader(ComponentCallbacks componentCallbacks, int actionntStyle, Object id);

    void addSelector(SettingsFragment settingsFragment, OptionValue value, EnumEntriesList enumEntriesList, Integer n, boolean disabled, Object id, Function1 format, PreferenceActions onAction);
}
