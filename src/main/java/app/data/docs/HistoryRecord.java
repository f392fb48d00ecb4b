/*
 * Parcelable snapshot of a text with its selection range and an optional creation time.
 * writeToParcel fixes the wire order as text, startSel, endSel, created, and the CREATOR built
 * from the parcelable package's ParcelCreator with selector 9 has to read the fields back in that
 * order.
 */
package app.data.docs;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryRecord implements Parcelable {
    public static final Parcelable.Creator<HistoryRecord> CREATOR = new ParcelCreator(9);

    public final int startSel;
    public final int endSel;
    public final Long created;
    public final String text;

    public HistoryRecord(String text, int startSel, int endSel, Long created) {
        super();
        this.text = text;
        this.startSel = startSel;
        this.endSel = endSel;
        this.created = created;
    }

    // Copies the record with a new end selection; bit 2 of the mask keeps the original start selection.
    public static HistoryRecord copy(HistoryRecord record, int startSel, int endSel, int mask) {
        // copy always keeps text and created from the source and always takes endSel from the
        // argument; only startSel depends on the mask. Example: a record with startSel 4 and an
        // argument of 7 gives startSel 4 under mask 2 and 7 under mask 0.
        String text = record.text;
        int newStartSel = (mask & 2) != 0 ? record.startSel : startSel;
        Long created = record.created;
        return new HistoryRecord(text, newStartSel, endSel, created);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryRecord)) {
            return false;
        }
        HistoryRecord record = (HistoryRecord) other;
        if (!Intrinsics.areEqual(this.text, record.text)) {
            return false;
        }
        if (this.startSel != record.startSel) {
            return false;
        }
        if (this.endSel != record.endSel) {
            return false;
        }
        if (!Intrinsics.areEqual(this.created, record.created)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // text is dereferenced directly, so hashCode requires a non-null text, while a null
        // created contributes 0.
        return (((this.text.hashCode() * 31 + this.startSel) * 31 + this.endSel) * 31 + (this.created == null ? 0 : this.created.hashCode()));
    }

    @Override
    public final String toString() {
        return "HistoryRecord(text=" + this.text + ", startSel=" + this.startSel + ", endSel=" + this.endSel + ", created=" + this.created + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.text);
        out.writeInt(this.startSel);
        out.writeInt(this.endSel);
        // writeValue is used because created is a nullable Long; it writes a type marker, so a
        // null value survives the round trip.
        out.writeValue(this.created);
    }
}
