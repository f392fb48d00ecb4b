/*
 * Describes a clickable settings text row: a title, an optional description and icon, an enabled
 * flag, a caller key and a no-argument onClick callback. The five-argument constructor fills in
 * defaults from a bit mask and forwards to the full one, which fixes the key. equals and hashCode
 * compare every field except the key.
 */
package app.adapters;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class TextItem implements SettingsItem {
    public final String title;
    public final String desc;
    public final Drawable icon;
    public final boolean enabled;
    public final Object customKey;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Object key;

    // Bit 2 of the mask drops the description, bit 4 the icon
    public TextItem(String title, String desc, Drawable icon, kotlin.jvm.functions.Function0 onClick, int mask) {
        // This path always sets enabled to true and customKey to null. For example, mask 6 drops
        // both desc and icon, mask 2 keeps the icon, and mask 0 keeps both.
        this(title, (mask & 2) != 0 ? null : desc, (mask & 4) != 0 ? null : icon, true, null, onClick);
    }

    public TextItem(String title, String desc, Drawable icon, boolean enabled, Object customKey, kotlin.jvm.functions.Function0 onClick) {
        this.title = title;
        this.desc = desc;
        this.icon = icon;
        this.enabled = enabled;
        this.customKey = customKey;
        this.onClick = onClick;
        // With no customKey the key is "text item: " plus the title, e.g. "text item: About".
        this.key = customKey == null ? "text item: ".concat(title) : customKey;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextItem)) return false;
        TextItem that = (TextItem) other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.desc, that.desc)) return false;
        if (!Intrinsics.areEqual(this.icon, that.icon)) return false;
        if (this.enabled != that.enabled) return false;
        if (!Intrinsics.areEqual(this.customKey, that.customKey)) return false;
        // onClick is compared with its own equals, so items that differ only in their callback
        // object can be unequal.
        return Intrinsics.areEqual(this.onClick, that.onClick);
    }

    @Override
    public final int hashCode() {
        // title and onClick must be non-null here; desc, icon and customKey add 0 when null.
        int result = this.title.hashCode();
        result = result * 31 + (this.desc == null ? 0 : this.desc.hashCode());
        result = result * 31 + (this.icon == null ? 0 : this.icon.hashCode());
        result = result * 31 + (this.enabled ? 1231 : 1237);
        result = result * 31 + (this.customKey == null ? 0 : this.customKey.hashCode());
        result = result * 31 + this.onClick.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "TextItem(title=" + this.title + ", desc=" + this.desc + ", icon=" + this.icon + ", enabled=" + this.enabled + ", customKey=" + this.customKey + ", onClick=" + this.onClick + ")";
    }
}
