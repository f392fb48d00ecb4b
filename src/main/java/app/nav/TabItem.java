/*
 * Drawer row for one document tab plus flags marking it first or last in the list; equality and
 * hash cover all three fields.
 */
package app.nav;

public final class TabItem extends KeyedListItem {

    public final boolean isFirst;
    public final boolean isLast;

    public final Tab tab;
    public TabItem(Tab tab, boolean isFirst, boolean isLast) {
        // The key is "tab " followed by the tab document's title preview.
        super("tab " + tab.doc.titlePreview);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
        this.tab = tab;
        this.isFirst = isFirst;
        this.isLast = isLast;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TabItem)) {
            return false;
        }
        TabItem tabItem = (TabItem) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tab, tabItem.tab)) {
            return false;
        }
        if (this.isFirst != tabItem.isFirst) {
            return false;
        }

        return this.isLast == tabItem.isLast;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, combined with
        // the tab's hash by the usual multiply-by-31 scheme.
        return (((this.tab.hashCode() * 31) + (this.isFirst ? 1231 : 1237)) * 31) + (this.isLast ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TabItem(tab=");
        sb.append(this.tab);
        sb.append(", isFirst=");
        sb.append(this.isFirst);
        sb.append(", isLast=");
        return sb.append(this.isLast).append(')').toString();
    }
}
