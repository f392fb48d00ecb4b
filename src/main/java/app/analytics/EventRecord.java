/*
 * Holds one named event with its parameters, origin and timestamp, and writes them to a Parcel as
 * fields 2 to 5 inside one object header.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import common.Checks;
import common.ParcelCreator;
import parcels.FocusHelper;
import safeparcel.SafeParcelBase;

public final class EventRecord extends SafeParcelBase {
    public static final Parcelable.Creator<EventRecord> CREATOR = new ParcelCreator(22);
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public EventRecord(String name, EventParams params, String origin, long timestampMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestampMillis;
    }

    /**
     * Re-stamps an existing record. Name, params and origin are shared by reference, and only the
     * timestamp changes. A null original fails the notNull check before any field is read.
     */
    public EventRecord(EventRecord original, long timestampMillis) {
        Checks.notNull(original);
        this.name = original.name;
        this.params = original.params;
        this.origin = original.origin;
        this.timestamp = timestampMillis;
    }

    public final String toString() {
        String string = String.valueOf(this.params);
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + string;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int headerPosition = FocusHelper.beginObject(dest, 20293);
        FocusHelper.writeString(dest, 2, this.name);
        FocusHelper.writeParcelable(dest, 3, this.params, flags);
        FocusHelper.writeString(dest, 4, this.origin);
        // Field 5 has no typed writer call, so its header is written first and the raw long
        // follows right after. Reordering these two calls, or moving anything between them, would
        // corrupt the field.
        FocusHelper.writeHeader(dest, 5, 8);
        dest.writeLong(this.timestamp);
        FocusHelper.finishObject(dest, headerPosition);
    }
}
