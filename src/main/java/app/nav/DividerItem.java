/*
 * Drawer list divider placed after the documents; whatever key the constructor receives, getKey,
 * equals and toString all use the fixed key "after docs", so every DividerItem equals every other.
 */
package app.nav;

public final class DividerItem extends KeyedListItem {
    public DividerItem(Object key) {
        super(key);
    }

    @Override
    public final Object getKey() {
        return "after docs";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DividerItem)) {
            return false;
        }

        DividerItem dividerItem = (DividerItem) obj;
        dividerItem.getClass();
        if (!kotlin.jvm.internal.Intrinsics.areEqual("after docs", "after docs")) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, consistent with equals treating all dividers as one.
        return 1483757055;
    }

    @Override
    public final String toString() {
        return "Divider(key=after docs)";
    }
}
