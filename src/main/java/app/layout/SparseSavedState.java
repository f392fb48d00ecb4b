/*
 * Saved view state that writes a SparseArray of child Parcelables after the superclass data. The
 * parcel layout is the count, then an int array of keys, then a Parcelable array of values, and
 * the reading constructor consumes them in that same order.
 */
package app.layout;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import absstate.BaseSavedState;

public final class SparseSavedState extends BaseSavedState {
    public static final Parcelable.Creator<SparseSavedState> CREATOR = new ParcelCreator(0);


    public SparseArray childStates;

    public SparseSavedState(Parcelable parcelable) {
        super(parcelable);
    }


    public SparseSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int n = parcel.readInt();
        int[] arrn = new int[n];
        parcel.readIntArray(arrn);
        Parcelable[] arrparcelable = parcel.readParcelableArray(classLoader);
        // Pairs are appended in the order they were written; since keyAt returns keys in ascending
        // order, append keeps the array sorted without searching.
        this.childStates = new SparseArray(n);
        for (int i = 0; i < n; ++i) {
            this.childStates.append(arrn[i], (Object)arrparcelable[i]);
        }
    }


    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        SparseArray sparseArray = this.childStates;
        // A null childStates is written as a count of 0 with empty arrays, so the reader still
        // finds all three entries.
        int n2 = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(n2);
        int[] arrn = new int[n2];
        Parcelable[] arrparcelable = new Parcelable[n2];
        int i = 0;
        while (i < n2) {
            arrn[i] = this.childStates.keyAt(i);
            arrparcelable[i] = (Parcelable)this.childStates.valueAt(i);
            ++i;
        }
        parcel.writeIntArray(arrn);
        parcel.writeParcelableArray(arrparcelable, n);
    }

}
