/*
 * Header row above the drawer's documents, always keyed "docs header" and carrying a count.
 */
package app.nav;

public final class DocsHeaderItem extends KeyedListItem {
    public final int count;

    public DocsHeaderItem(int count) {
        super("docs header");
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocsHeaderItem)) {
            return false;
        }

        DocsHeaderItem docsHeaderItem = (DocsHeaderItem) obj;
        // Equality and hash rest on count alone, so headers with counts 3 and 4 differ while their
        // key stays the same.
        return this.count == docsHeaderItem.count;
    }

    @Override
    public final int hashCode() {
        return this.count;
    }

    @Override
    public final String toString() {
        return "DocsHeaderItem(count=" + this.count + ")";
    }
}
