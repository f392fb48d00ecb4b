/*
 * Parcelable wrapper that carries one DocHistory through saved state. Equality, hashing and
 * toString all delegate to the wrapped history. writeToParcel writes only the history's own parcel
 * form, so whatever CREATOR reads back must match that layout exactly.
 */
package app.lifecycle;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import parcelable.ParcelCreator;

public final class ComposeSavedState implements Parcelable {
    /**
     * Unparcelling goes through a ParcelCreator built with 3. It must read the layout
     * writeToParcel produces, which has no header of its own before the history.
     */
    public static final android.os.Parcelable.Creator<ComposeSavedState> CREATOR = new ParcelCreator(3);
    public final DocHistory history;

    public ComposeSavedState(DocHistory docHistory) {
        Intrinsics.checkNotNullParameter(docHistory, "history");
        this.history = docHistory;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeSavedState)) {
            return false;
        }
        ComposeSavedState other = (ComposeSavedState) obj;
        // Two wrappers are equal exactly when their histories are equal, which matches hashCode
        // returning the history's hash.
        return Intrinsics.areEqual(this.history, other.history);
    }

    @Override
    public final int hashCode() {
        return this.history.hashCode();
    }

    @Override
    public final String toString() {
        return "ComposeSavedState(history=" + this.history + ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.history.writeToParcel(parcel, i);
    }
}
