/*
 * Mutable history of records kept newest first, with a position, a dirty flag and a running total
 * of the records' text lengths, and it writes itself to a Parcel field by field. prepend and
 * replaceFirst keep sizeBytes in step with the list, and copy gives a separate list that can be
 * edited.
 */
package app.lifecycle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.data.docs.HistoryRecord;
import parcelable.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class DocHistory implements Parcelable {
    public static final Creator<DocHistory> CREATOR = new ParcelCreator(5);
    public final List<HistoryRecord> docs;
    public boolean dirty;
    public int position;
    public long sizeBytes;

    /**
     * The given list is stored as is, not copied, so later prepends and replacements also change
     * the caller's list.
     */
    public DocHistory(ArrayList<HistoryRecord> docs, int position, boolean dirty, long sizeBytes) {
        this.docs = docs;
        this.position = position;
        this.dirty = dirty;
        this.sizeBytes = sizeBytes;
    }

    public final void prepend(HistoryRecord item) {
        this.docs.add(0, item);
        // sizeBytes rises by the text's char count: prepending a 3-char record to a total of 10
        // gives 13.
        this.sizeBytes = item.text.length() + this.sizeBytes;
    }

    public final DocHistory copy() {
        // The new ArrayList holds the same record objects, so the copy's list can grow or change
        // without touching this one, while the records themselves stay shared.
        return new DocHistory(new ArrayList(this.docs), this.position, this.dirty, this.sizeBytes);
    }

    public final void replaceFirst(HistoryRecord doc) {
        // Swaps the head record and adjusts the total by the length difference: with a total of 13
        // and a 3-char head replaced by a 5-char record, 13 - 3 + 5 = 15. The list must not be
        // empty, or get(0) throws.
        this.sizeBytes -= ((HistoryRecord) this.docs.get(0)).text.length();
        this.docs.set(0, doc);
        this.sizeBytes += doc.text.length();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List list = this.docs;
        // Layout is the count, each record, position, dirty as 1 or 0, then sizeBytes. The reading
        // side must consume the fields in exactly this order.
        out.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((HistoryRecord) it.next()).writeToParcel(out, flags);
        }
        out.writeInt(this.position);
        out.writeInt(this.dirty ? 1 : 0);
        out.writeLong(this.sizeBytes);
    }
}
