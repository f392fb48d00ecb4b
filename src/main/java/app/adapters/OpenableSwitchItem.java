/*
 * Describes a settings row that has a switch and a separate open action. It holds a title, a
 * checked state, an optional description and icon, an enabled flag, a caller key, and two
 * no-argument callbacks, onOpen and onCheck. The key is fixed at construction, and equals and
 * hashCode cover every field except the key.
 */
package app.adapters;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class OpenableSwitchItem implements SettingsItem {
    public final String title;
    public final boolean checked;
    public final kotlin.jvm.functions.Function0 onOpen;
    public final String desc;
    public final Drawable icon;
    public final boolean enabled;
    public final Object customKey;
    public final kotlin.jvm.functions.Function0 onCheck;
    public final Object key;

    public OpenableSwitchItem(String title, boolean checked, kotlin.jvm.functions.Function0 onOpen, String desc, Drawable icon, boolean enabled, Object customKey, kotlin.jvm.functions.Function0 onCheck) {
        this.title = title;
        this.checked = checked;
        this.onOpen = onOpen;
        this.desc = desc;
        this.icon = icon;
        this.enabled = enabled;
        this.customKey = customKey;
        this.onCheck = onCheck;
        // With no customKey the key is "openable switch item: " plus the title, so keyless items
        // with the same title share a key.
        this.key = customKey == null ? "openable switch item: ".concat(title) : customKey;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpenableSwitchItem)) return false;
        OpenableSwitchItem that = (OpenableSwitchItem) other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (this.checked != that.checked) return false;
        // onOpen and onCheck are compared with their own equals, so a new callback object can make
        // otherwise identical items unequal.
        if (!Intrinsics.areEqual(this.onOpen, that.onOpen)) return false;
        if (!Intrinsics.areEqual(this.desc, that.desc)) return false;
        if (!Intrinsics.areEqual(this.icon, that.icon)) return false;
        if (this.enabled != that.enabled) return false;
        if (!Intrinsics.areEqual(this.customKey, that.customKey)) return false;
        return Intrinsics.areEqual(this.onCheck, that.onCheck);
    }

    @Override
    public final int hashCode() {
        // title, onOpen and onCheck are dereferenced and must be non-null; desc, icon and
        // customKey add 0 when null.
        int result = this.title.hashCode();
        // Booleans add 1231 for true and 1237 for false. For example, checked true and enabled
        // false contribute those two values at their own steps.
        result = result * 31 + (this.checked ? 1231 : 1237);
        result = result * 31 + this.onOpen.hashCode();
        result = result * 31 + (this.desc == null ? 0 : this.desc.hashCode());
        result = result * 31 + (this.icon == null ? 0 : this.icon.hashCode());
        result = result * 31 + (this.enabled ? 1231 : 1237);
        result = result * 31 + (this.customKey == null ? 0 : this.customKey.hashCode());
        result = result * 31 + this.onCheck.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "OpenableSwitchItem(title=" + this.title + ", checked=" + this.checked + ", onOpen=" + this.onOpen + ", desc=" + this.desc + ", icon=" + this.icon + ", enabled=" + this.enabled + ", customKey=" + this.customKey + ", onCheck=" + this.onCheck + ")";
    }
}
