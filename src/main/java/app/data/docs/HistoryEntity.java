/*
 * Immutable value object for one history row: a document's content with its selection range and
 * position, keyed by historyId and docId. equals, hashCode and toString cover the same six fields,
 * so two entities with identical fields behave as the same key in maps and sets.
 */
package app.data.docs;

import kotlin.jvm.internal.Intrinsics;


public final class HistoryEntity {

    public final int startSel;
    public final String docContent;
    public final int endSel;
    public final long historyId;
    public final long docId;
    public final int position;

    public HistoryEntity(long historyId, long docId, String docContent, int startSel, int endSel, int position) {
        super();
        this.historyId = historyId;
        this.docId = docId;
        this.docContent = docContent;
        this.startSel = startSel;
        this.endSel = endSel;
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryEntity)) {
            return false;
        }
        HistoryEntity entity = (HistoryEntity) other;
        if (this.historyId != entity.historyId) {
            return false;
        }
        if (this.docId != entity.docId) {
            return false;
        }
        // docContent may be null; areEqual treats two nulls as equal without calling equals on
        // null.
        if (!Intrinsics.areEqual(this.docContent, entity.docContent)) {
            return false;
        }
        if (this.startSel != entity.startSel) {
            return false;
        }
        if (this.endSel != entity.endSel) {
            return false;
        }
        return this.position == entity.position;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int as x ^ (x >>> 32), the same way Long.hashCode does; for
        // historyId 1 and docId 2 the first two terms give 1 * 31 + 2 = 33 before the string and
        // int fields are mixed in.
        long historyId = this.historyId;
        long docId = this.docId;
        return (((((int) (historyId ^ historyId >>> 32) * 31 + (int) (docId ^ docId >>> 32)) * 31 + (this.docContent == null ? 0 : this.docContent.hashCode())) * 31 + this.startSel) * 31 + this.endSel) * 31 + this.position;
    }

    @Override
    public final String toString() {
        return "HistoryEntity(id=" + this.historyId + ", docId=" + this.docId + ", docContent=" + this.docContent + ", startSel=" + this.startSel + ", endSel=" + this.endSel + ", position=" + this.position + ")";
    }
}
