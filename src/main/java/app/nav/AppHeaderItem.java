/*
 * Drawer list entry for the app header, shared as the single appHeader instance keyed "app
 * header"; any two AppHeaderItems count as equal and share one fixed hash.
 */
package app.nav;

public final class AppHeaderItem extends KeyedListItem {
    public static final AppHeaderItem appHeader = new AppHeaderItem("app header");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof AppHeaderItem;
    }

    @Override
    public final int hashCode() {
        return 1703740359;
    }

    @Override
    public final String toString() {
        return "AppHeader";
    }

    public AppHeaderItem(Object key) {
        super(key);
    }
}
