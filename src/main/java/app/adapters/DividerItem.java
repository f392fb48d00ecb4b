/*
 * Marks a divider row in the settings list, keyed by an optional custom string.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

public final class DividerItem implements SettingsItem {
    public final Object customKey;
    public final Object key;

    public DividerItem(String customKey) {
        this.customKey = customKey;
        // Without a customKey the key is the instance itself, so each such divider has its own
        // key. equals still treats any two of them as equal.
        this.key = customKey != null ? customKey : this;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DividerItem)) return false;
        DividerItem that = (DividerItem) other;
        return Intrinsics.areEqual(this.customKey, that.customKey);
    }

    @Override
    public final int hashCode() {
        return this.customKey == null ? 0 : this.customKey.hashCode();
    }

    @Override
    public final String toString() {
        return "Divider(customKey=" + this.customKey + ")";
    }
}
