/*
 * Holds a read-only line of settings text with an optional caller key. The constructor takes the
 * key before the text.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

public final class InfoItem implements SettingsItem {
    public final String text;
    public final Object customKey;
    public final Object key;

    public InfoItem(Object customKey, String text) {
        this.text = text;
        this.customKey = customKey;
        // With no customKey the key is "info item: " plus the text, so two keyless items with the
        // same text share a key.
        this.key = customKey == null ? "info item: ".concat(text) : customKey;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InfoItem)) return false;
        InfoItem that = (InfoItem) other;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        return Intrinsics.areEqual(this.customKey, that.customKey);
    }

    @Override
    public final int hashCode() {
        // text must be non-null here; a null customKey adds 0.
        int result = this.text.hashCode();
        result = result * 31 + (this.customKey == null ? 0 : this.customKey.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "InfoItem(text=" + this.text + ", customKey=" + this.customKey + ")";
    }
}
