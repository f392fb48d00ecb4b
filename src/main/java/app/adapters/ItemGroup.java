/*
 * Groups settings entries under a title as a SettingsNode. It has no getKey, unlike the
 * SettingsItem classes.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ItemGroup implements SettingsNode {
    public final String title;
    public final List items;

    public ItemGroup(String title, ArrayList items) {
        this.title = title;
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemGroup)) return false;
        ItemGroup that = (ItemGroup) other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        // List equality compares elements in order, so two groups match only when they hold equal
        // entries in the same order.
        return Intrinsics.areEqual(this.items, that.items);
    }

    @Override
    public final int hashCode() {
        // title and items must be non-null for hashCode.
        int result = this.title.hashCode();
        result = result * 31 + this.items.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Group(title=" + this.title + ", items=" + this.items + ")";
    }
}
