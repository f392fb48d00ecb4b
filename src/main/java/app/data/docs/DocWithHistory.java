/*
 * Pairs one DocEntity with the History rows that reference it, compared by value over both; the
 * list is kept as given, not copied.
 */
package app.data.docs;

import java.util.ArrayList;
import java.util.List;

public final class DocWithHistory {
    public final DocEntity doc;
    public final List<HistoryEntity> history;

    public DocWithHistory(DocEntity doc, ArrayList history) {
        this.doc = doc;
        this.history = history;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocWithHistory)) {
            return false;
        }
        DocWithHistory docWithHistory = (DocWithHistory) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.doc, docWithHistory.doc) && kotlin.jvm.internal.Intrinsics.areEqual(this.history, docWithHistory.history);
    }

    public int hashCode() {
        return this.history.hashCode() + (this.doc.hashCode() * 31);
    }

    public String toString() {
        // The printed label is DocWithHistoryEntity, not the class name, so logs show that prefix.
        return "DocWithHistoryEntity(doc=" + this.doc + ", history=" + this.history + ')';
    }
}
