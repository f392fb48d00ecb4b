/*
 * Describes a settings slider row. It holds a title, a current float value, a closed float range,
 * a step, an optional icon, an enabled flag, a caller key, an optional label formatter and an
 * onChange callback. The step is not a constructor argument and is always 1.0. The key is fixed at
 * construction, and equals and hashCode cover every other field.
 */
package app.adapters;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SliderItem implements SettingsItem {
    public final String title;
    public final float value;
    public final kotlin.ranges.ClosedFloatingPointRange range;
    public final float step;
    public final Drawable icon;
    public final boolean enabled;
    public final Object customKey;
    public final Function1 labelFormatter;
    public final Function1 onChange;
    public final Object key;

    public SliderItem(String title, float value, kotlin.ranges.ClosedFloatingPointRange range, Drawable icon, boolean enabled, Object customKey, Function1 labelFormatter, Function1 onChange) {
        this.title = title;
        this.value = value;
        this.range = range;
        // Fixed at 1.0, so step never makes two SliderItems unequal, though it still feeds equals,
        // hashCode and toString.
        this.step = 1.0f;
        this.icon = icon;
        this.enabled = enabled;
        this.customKey = customKey;
        this.labelFormatter = labelFormatter;
        this.onChange = onChange;
        // With no customKey the key is "slider item: " plus the title, e.g. "slider item: Volume";
        // keyless sliders with the same title share a key.
        this.key = customKey == null ? "slider item: ".concat(title) : customKey;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SliderItem)) return false;
        SliderItem that = (SliderItem) other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches floatToIntBits in hashCode.
        if (Float.compare(this.value, that.value) != 0) return false;
        if (!Intrinsics.areEqual(this.range, that.range)) return false;
        if (Float.compare(this.step, that.step) != 0) return false;
        if (!Intrinsics.areEqual(this.icon, that.icon)) return false;
        if (this.enabled != that.enabled) return false;
        if (!Intrinsics.areEqual(this.customKey, that.customKey)) return false;
        if (!Intrinsics.areEqual(this.labelFormatter, that.labelFormatter)) return false;
        return Intrinsics.areEqual(this.onChange, that.onChange);
    }

    @Override
    public final int hashCode() {
        int result = this.title.hashCode();
        // floatToIntBits turns the float into its IEEE 754 bit pattern; for example, 1.0f gives
        // 0x3F800000, which is 1065353216.
        result = result * 31 + Float.floatToIntBits(this.value);
        result = result * 31 + this.range.hashCode();
        result = result * 31 + Float.floatToIntBits(this.step);
        result = result * 31 + (this.icon == null ? 0 : this.icon.hashCode());
        result = result * 31 + (this.enabled ? 1231 : 1237);
        result = result * 31 + (this.customKey == null ? 0 : this.customKey.hashCode());
        // labelFormatter may be null and then adds 0; title, range and onChange are dereferenced
        // and must be non-null.
        result = result * 31 + (this.labelFormatter == null ? 0 : this.labelFormatter.hashCode());
        result = result * 31 + this.onChange.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SliderItem(title=" + this.title + ", value=" + this.value + ", range=" + this.range + ", step=" + this.step + ", icon=" + this.icon + ", enabled=" + this.enabled + ", customKey=" + this.customKey + ", labelFormatter=" + this.labelFormatter + ", onChange=" + this.onChange + ")";
    }
}
