/*
 * Describes a plain on/off settings row with a title, checked and enabled flags, an optional
 * caller key and a no-argument onCheck callback. The key is fixed at construction, and equals and
 * hashCode compare all fields except the key.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchItem implements SettingsItem {
    public final String title;
    public final boolean checked;
    public final boolean enabled;
    public final Object customKey;
    public final kotlin.jvm.functions.Function0 onCheck;
    public final Object key;

    public SwitchItem(String title, boolean checked, boolean enabled, Object customKey, kotlin.jvm.functions.Function0 onCheck) {
        this.title = title;
        this.checked = checked;
        this.enabled = enabled;
        this.customKey = customKey;
        this.onCheck = onCheck;
        // With no customKey the key is "switch item: " plus the title, so keyless switches that
        // share a title share a key.
        this.key = customKey == null ? "switch item: ".concat(title) : customKey;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SwitchItem)) return false;
        SwitchItem that = (SwitchItem) other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        // Checked state is part of equality, so an item built with the opposite checked value is
        // unequal to this one yet has the same key.
        if (this.checked != that.checked) return false;
        if (this.enabled != that.enabled) return false;
        if (!Intrinsics.areEqual(this.customKey, that.customKey)) return false;
        return Intrinsics.areEqual(this.onCheck, that.onCheck);
    }

    @Override
    public final int hashCode() {
        // title and onCheck must be non-null here; customKey adds 0 when null.
        int result = this.title.hashCode();
        result = result * 31 + (this.checked ? 1231 : 1237);
        result = result * 31 + (this.enabled ? 1231 : 1237);
        result = result * 31 + (this.customKey == null ? 0 : this.customKey.hashCode());
        result = result * 31 + this.onCheck.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SwitchItem(title=" + this.title + ", checked=" + this.checked + ", enabled=" + this.enabled + ", customKey=" + this.customKey + ", onCheck=" + this.onCheck + ")";
    }
}
