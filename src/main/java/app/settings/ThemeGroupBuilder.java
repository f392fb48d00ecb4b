/*
 * Adds one clickable row and then a header to a settings group. The row's title is a fixed string,
 * and its summary formats a second string with the stored history size. Tapping the row runs
 * ActionRunner code 3, which opens the text-size choice dialog.
 */
package app.settings;

import app.adapters.SettingsGroupBuilder;

import app.core.KotlinUnit;

import app.resources.DrawableLoader;

import app.ui.AppUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ThemeGroupBuilder extends Lambda implements Function1 {
    public final SettingsFragment fragment;
    public final int historySize;

    public ThemeGroupBuilder(SettingsFragment fragment, int historySize) {
        super(1);
        this.fragment = fragment;
        this.historySize = historySize;
    }

    @Override
    public final Object invoke(Object builder) {
        SettingsGroupBuilder group = (SettingsGroupBuilder) builder;
        KotlinChecks.checkNotNullParameter(group, "$this$group");
        SettingsFragment settingsFragment = this.fragment;
        String str = settingsFragment.getString(2131886558);
        KotlinChecks.checkNotNullExpressionValue(str, "getString(...)");
        // The history size is the second format argument, so a size of 50 appears wherever the
        // pattern places its second value.
        String string = settingsFragment.getString(2131886529, settingsFragment.getString(2131886528), this.historySize);
        Context context = settingsFragment.getContext();
        Drawable drawable;
        // The icon is loaded only while the fragment has a Context; without one the row is added
        // with no icon.
        if (context != null) {
            TypedValue typedValue = AppUtils.typedValue;
            drawable = DrawableLoader.getDrawable(context, 2131165387);
        } else {
            drawable = null;
        }
        group.addItem(str, string, drawable, true, null, new ActionRunner(settingsFragment, 3));
        group.addHeader(settingsFragment, 2131886409, null);
        return KotlinUnit.INSTANCE;
    }
}
