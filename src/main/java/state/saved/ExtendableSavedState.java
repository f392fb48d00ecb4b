/*
 * Saved state that carries a map from string keys to Bundles alongside the superclass state. The
 * parcel layout is the superclass data, then a count, then a string array of keys, then a typed
 * array of Bundles, with keys and Bundles paired by index. The parcel constructor reads that exact
 * order, so writer and reader must change together.
 */
package state.saved;

import E.ParcelCreator;

import a0.SavedStateBase;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import v.TitleItem;

public final class ExtendableSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new ParcelCreator(3);
    public final TitleItem states;

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The arrays are sized from this count; readStringArray and readTypedArray fill existing
        // arrays and rely on their lengths matching what was written.
        int childCount = source.readInt();
        String[] childClasses = new String[childCount];
        source.readStringArray(childClasses);
        Bundle[] childStates = new Bundle[childCount];
        source.readTypedArray(childStates, Bundle.CREATOR);
        // Sized to the count so the entries are added without growing the map.
        states = new TitleItem(childCount);
        for (int i = 0; i < childCount; i++) {
            // Key i pairs with Bundle i, the same index pairing writeToParcel uses.
            states.put(childClasses[i], childStates[i]);
        }
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        states = new TitleItem();
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + states + "}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The count written first is what the reading constructor uses to size both arrays.
        int childCount = states.count;
        dest.writeInt(childCount);
        String[] childClasses = new String[childCount];
        Bundle[] childStates = new Bundle[childCount];
        for (int i = 0; i < childCount; i++) {
            childClasses[i] = (String) states.keyAt(i);
            childStates[i] = (Bundle) states.valueAt(i);
        }
        dest.writeStringArray(childClasses);
        // Flag 0 writes each Bundle with no extra parcelable flags.
        dest.writeTypedArray(childStates, 0);
    }
}
