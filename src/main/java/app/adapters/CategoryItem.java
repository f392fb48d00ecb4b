/*
 * Holds one settings-list heading: a title, a sub flag that marks it as a subheading, and an
 * optional caller key. The constructor fixes the key once. equals and hashCode compare title, sub
 * and customKey, but not the derived key.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryItem implements SettingsItem {
    public final String title;
    public final boolean sub;
    public final Object customKey;
    public final Object key;

    public CategoryItem(String title, boolean sub, Object customKey) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.sub = sub;
        this.customKey = customKey;
        // With no customKey, the key is "category: " followed by the title. Two
        // untitled-key categories with the same title then share a key.
        this.key = customKey == null ? "category: ".concat(title) : customKey;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CategoryItem)) return false;
        CategoryItem that = (CategoryItem) other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        // Compares the same three fields that hashCode mixes, so equal items always hash alike;
        // areEqual treats two null customKeys as equal.
        if (this.sub != that.sub) return false;
        return Intrinsics.areEqual(this.customKey, that.customKey);
    }

    @Override
    public final int hashCode() {
        int result = this.title.hashCode();
        // 1231 and 1237 are the hashes Boolean gives for true and false. For example, a title hash
        // of 5 with sub true and no customKey gives (5*31+1231)*31+0 = 42966.
        result = result * 31 + (this.sub ? 1231 : 1237);
        result = result * 31 + (this.customKey == null ? 0 : this.customKey.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "Category(title=" + this.title + ", sub=" + this.sub + ", customKey=" + this.customKey + ")";
    }
}
