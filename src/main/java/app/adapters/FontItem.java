/*
 * Describes a settings row that picks a whole-number font value within an IntRange, with an
 * optional icon, a caller key and a one-argument onChange callback. The key is fixed at
 * construction. equals and hashCode cover every field except the key.
 */
package app.adapters;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FontItem implements SettingsItem {
    public final String title;
    public final int value;
    public final kotlin.ranges.IntRange range;
    public final Drawable icon;
    public final Object customKey;
    public final Function1 onChange;
    public final Object key;

    public FontItem(String title, int value, kotlin.ranges.IntRange range, Drawable icon, Object customKey, Function1 onChange) {
        this.title = title;
        this.value = value;
        this.range = range;
        this.icon = icon;
        this.customKey = customKey;
        this.onChange = onChange;
        // With no customKey the key is "font item: " plus the title, e.g. "font item: Size". Items
        // that share a title then share a key.
        this.key = customKey == null ? "font item: ".concat(title) : customKey;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FontItem)) return false;
        FontItem that = (FontItem) other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (this.value != that.value) return false;
        if (!Intrinsics.areEqual(this.range, that.range)) return false;
        if (!Intrinsics.areEqual(this.icon, that.icon)) return false;
        if (!Intrinsics.areEqual(this.customKey, that.customKey)) return false;
        // Callbacks count toward equality, so two items with the same values but different
        // onChange objects differ unless the callbacks' own equals says otherwise.
        return Intrinsics.areEqual(this.onChange, that.onChange);
    }

    @Override
    public final int hashCode() {
        // title, range and onChange are dereferenced here, so hashCode needs them non-null. icon
        // and customKey may be null and then add 0.
        int result = this.title.hashCode();
        result = result * 31 + this.value;
        result = result * 31 + this.range.hashCode();
        result = result * 31 + (this.icon == null ? 0 : this.icon.hashCode());
        result = result * 31 + (this.customKey == null ? 0 : this.customKey.hashCode());
        result = result * 31 + this.onChange.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "FontItem(title=" + this.title + ", value=" + this.value + ", range=" + this.range + ", icon=" + this.icon + ", customKey=" + this.customKey + ", onChange=" + this.onChange + ")";
    }
}
