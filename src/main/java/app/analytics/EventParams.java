/*
 * Wraps a Bundle of event parameters as a SafeParcelable value. Readers go through accessors and
 * iteration, and writeToParcel stores a copy of the bundle as field 2.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import common.ParcelCreator;
import parcels.FocusHelper;
import safeparcel.SafeParcelBase;

public final class EventParams extends SafeParcelBase implements Iterable {
    public static final Parcelable.Creator<EventParams> CREATOR = new ParcelCreator(21);
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Double getDoubleValue() {
        // Bundle.getDouble yields 0.0 when the "value" key is absent, so a missing value reads as
        // zero.
        return this.bundle.getDouble("value");
    }

    public final Bundle copyBundle() {
        // Shallow copy: callers can add or remove keys on the result without changing the held
        // bundle.
        return new Bundle(this.bundle);
    }

    @Override
    public final Iterator iterator() {
        return new EventParamsIterator(this);
    }

    public final String toString() {
        return this.bundle.toString();
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int headerPosition = FocusHelper.beginObject(dest, 20293);
        FocusHelper.writeBundle(dest, 2, this.copyBundle());
        FocusHelper.finishObject(dest, headerPosition);
    }
}
