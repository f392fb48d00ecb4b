/*
 * A section header row keyed by a title resource id.
 */
package app.nav;

public final class GroupItem extends ListItem {
    public final int titleRes;

    public GroupItem(int i) {
        // The title is "group " plus the id, so id 5 gives "group 5" and headers with different
        // ids get different titles.
        super("group " + i);
        this.titleRes = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupItem)) {
            return false;
        }
        return this.titleRes == ((GroupItem) obj).titleRes;
    }

    public final int hashCode() {
        return this.titleRes;
    }

    public final String toString() {
        return "Group(titleRes=" + this.titleRes + ")";
    }
}
