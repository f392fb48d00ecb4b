/*
 * Turns builder calls into concrete settings rows and appends them to the list passed in, which it
 * keeps and writes to directly. Resource-based calls resolve strings, drawables and integer bounds
 * through the fragment's context before building a SwitchItem, InfoItem, FontItem, CategoryItem or
 * SliderItem. Each path finishes in addEntry. Selectors take a longer route: addSelector resolves
 * the title and icon, addSelectItem reduces the choices to an index range, and addSliderItem wraps
 * the index mappers for the slider row.
 */
package app.adapters;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import app.functional.Action0;
import kotlin.jvm.functions.Function1;
import app.nav.CheckableBinder;
import app.settings.ActionRunner;
import app.settings.PreferenceActions;
import app.settings.SettingsFragment;
import app.ui.AppUtils;

import collections.IndexRanges;
import collections.ListUtils;

import compat.DrawableLoader;

import util.enumlist.EnumEntriesList;

import options.OptionValue;

import valnodex.KotlinChecks;

import ranges.FloatSpan;
import ranges.IntSpan;

public final class SettingsItemCollector implements SettingsGroupBuilder {
    /**
     * This is the caller's list itself, so rows added here are visible to anyone holding it,
     * including a GroupCollector over the same list.
     */
    public final List items;

    public SettingsItemCollector(final ArrayList l) {
        this.items = l;
    }

    @Override
    public final void addCheckable(
            final SettingsFragment settingsFragment,
            final int n,
            final boolean b,
            final boolean b2,
            final Object o,
            final Action0 action0) {
        KotlinChecks.checkParam((Object) settingsFragment, "$receiver");
        final String string = AppUtils.getContext(settingsFragment).getString(n);
        KotlinChecks.checkValue((Object) string, "getString(...)");
        this.addEntry(new SwitchItem(string, b, b2, o, action0));
    }

    @Override
    public final void addEntry(final SettingsItem fontItem) {
        KotlinChecks.checkParam(fontItem, "item");
        // Rows are appended, so display order follows call order, and nothing stops the same item
        // from being added twice.
        this.items.add(fontItem);
    }

    @Override
    public final void addHeader(final ComponentCallbacks componentCallbacks, final int n, final Object o) {
        KotlinChecks.checkParam(componentCallbacks, "$receiver");
        final String string = AppUtils.getContext(componentCallbacks).getString(n);
        KotlinChecks.checkValue((Object) string, "getString(...)");
        this.addEntry(new InfoItem(o, string));
    }

    @Override
    public final void addItem(
            final String s, final String s2, final Drawable drawable, final boolean b, final Object o, final ActionRunner actionRunner) {
        this.addEntry(new TextItem(s, s2, drawable, b, o, actionRunner));
    }

    @Override
    public final void addItemWithIcon(
            final SettingsFragment settingsFragment,
            final int actionkWidth,
            final int n2,
            final Integer n3,
            final Object o,
            final PreferenceActions preferenceActions) {
        KotlinChecks.checkParam((Object) settingsFragment, "$receiver");
        final Context context = AppUtils.getContext(settingsFragment);
        // Two integer resources become the first two arguments of the FontItem's span, with a step
        // of 1.
        final int integer = context.getResources().getInteger(2131361804);
        final int integer2 = context.getResources().getInteger(2131361803);
        Drawable icon = null;
        // The icon is optional: a null resource id leaves it null instead of loading a drawable.
        if (n3 != null) {
            icon = DrawableLoader.load(context, (int) n3);
        }
        final String string = context.getString(n2);
        KotlinChecks.checkValue((Object) string, "getString(...)");
        this.addEntry(new FontItem(string, actionkWidth, new IntSpan(integer, integer2, 1), icon, o, preferenceActions));
    }

    public final void addSelectItem(
            final String s,
            final Object o,
            final List list,
            final Drawable drawable,
            final boolean b,
            final Object o2,
            final Function1 unaryFunction,
            final Function1 unaryFunction2) {
        KotlinChecks.checkParam(o, "value");
        KotlinChecks.checkParam((List) list, "values");
        // A LinkedHashSet drops duplicate choices while keeping first-occurrence order, so slider
        // positions match the distinct list. For example, [A, B, A, C] becomes [A, B, C].
        final List distinct = ListUtils.toList(new LinkedHashSet<>(list));
        final int index = distinct.indexOf(o);
        int n = index;
        // A value that is not among the choices selects position 0. With [A, B, C], value C gives
        // position 2 and value D gives 0.
        if (index < 0) {
            n = 0;
        }
        // The slider covers the indices of the distinct list, from 0 to size - 1. The first mapper
        // turns a position into a label and the second passes the chosen element on.
        // unaryFunction2 must be a PreferenceActions for its cast to pass.
        this.addSliderItem(s, n, IndexRanges.indicesOf((Collection) distinct), drawable, b, o2, (Function1) new ListItemMapper(distinct, unaryFunction, 0), (Function1) new ListItemMapper(distinct, (PreferenceActions) unaryFunction2, 1));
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
        KotlinChecks.checkParam((Object) settingsFragment, "$receiver");
        KotlinChecks.checkParam((Object) value, "value");
        KotlinChecks.checkParam((Object) enumEntriesList, "values");
        final Context context = AppUtils.getContext(settingsFragment);
        Drawable icon = null;
        if (n != null) {
            icon = DrawableLoader.load(context, (int) n);
        }
        // The title comes from one fixed string resource whatever the OptionValue is, and the enum
        // entries serve as the list of choices.
        final String string = context.getString(2131886429);
        KotlinChecks.checkValue((Object) string, "getString(...)");
        this.addSelectItem(string, value, enumEntriesList, icon, b, o, unaryFunction, (Function1) preferenceActions);
    }

    public final void addSliderItem(
            final String s,
            final int n,
            final IntSpan range,
            final Drawable drawable,
            final boolean b,
            final Object o,
            final Function1 unaryFunction,
            final Function1 unaryFunction2) {
        // The integer index range becomes a float range for the slider. Both mappers must be
        // ListItemMapper instances, since they are cast before being wrapped in CheckableBinder
        // with 4 and 3.
        this.addEntry(new SliderItem(s, n, new FloatSpan(range.first, range.last), drawable, b, o, new CheckableBinder((ListItemMapper) unaryFunction, 4), new CheckableBinder((ListItemMapper) unaryFunction2, 3)));
    }

    @Override
    public final void addTitle(final ComponentCallbacks componentCallbacks, final int n, final Object o) {
        KotlinChecks.checkParam(componentCallbacks, "$receiver");
        final String string = AppUtils.getContext(componentCallbacks).getString(n);
        KotlinChecks.checkValue((Object) string, "getString(...)");
        // Titles become CategoryItem rows, with true as the second argument.
        this.addEntry(new CategoryItem(string, true, o));
    }
}
