/*
 * A single Parcelable creator shared by many saved-state classes: the kind given at construction
 * selects which class is rebuilt from a Parcel and which array type newArray makes. Kinds 0 to 11
 * map to specific types, and any other value falls through to RecyclerSavedState. The three
 * switches must stay aligned, because each class's CREATOR, such as SparseSavedState's kind 0,
 * relies on the same number meaning the same type in all of them.
 */
package app.layout;

import layoutstate.LayoutSavedState;

import android.os.Parcel;
import android.os.Parcelable;

import app.dispatch.DispatchSavedState;

import viewstate.ViewSavedState;
import panelstate.PanelSavedState;
import absstate.BaseSavedState;
import pagerstate.PagerSavedState;
import sheetstate.SheetSavedState;
import togglestate.ToggleSavedState;

import widgetstate.CompatSavedState;
import widgetstate.ItemSavedState;

import state.saved.ExtendableSavedState;

import recycler.RecyclerSavedState;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
        public final int kind;

        public ParcelCreator(int k) {
                this.kind = k;
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
                switch (kind) {
                        case 0:
                                // Kind 0 is the CREATOR of SparseSavedState in this package.
                                return  new SparseSavedState(parcel, null);
                        case 1:
                                return new ViewSavedState(parcel, null);
                        case 2:
                                return  new PanelSavedState(parcel, null);
                        case 3:
                                return new ExtendableSavedState(parcel, null);
                        case 4:
                                return new LayoutSavedState(parcel, null);
                        case 5:
                                // Kind 5 carries no data of its own: the only accepted parcel
                                // holds a null super state, which yields the shared EMPTY_STATE
                                // instance instead of a new object, and a non-null super state is
                                // rejected with IllegalStateException.
                                Parcelable readParcelable = parcel.readParcelable(null);
                                if (readParcelable == null) {
                                        return BaseSavedState.EMPTY_STATE;
                                }
                                throw new IllegalStateException("superState must be null");

                        case 6:
                                return new DispatchSavedState(parcel, null);
                        case 7:
                                return new CompatSavedState(parcel, null);
                        case 8:
                                return new ItemSavedState(parcel, null);
                        case 9:
                                return new PagerSavedState(parcel, null);
                        case 10:
                                return new  SheetSavedState(parcel, null);
                        case 11:
                                return new ToggleSavedState(parcel, null);

                        default:
                                // Reached for any kind outside 0 to 11.
                                return new RecyclerSavedState(parcel, null);
                }
        }

        @Override
        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
                switch (kind) {
                        case 0:
                                final SparseSavedState savedState = new SparseSavedState(parcel, classLoader);
                                return savedState;
                        case 1:
                                return new ViewSavedState(parcel, classLoader);
                        case 2:
                                return new PanelSavedState(parcel, classLoader);
                        case 3:
                                return new ExtendableSavedState(parcel, classLoader);
                        case 4:
                                return new LayoutSavedState(parcel, classLoader);
                        case 5:
                                // Same rule as the loader-less path, except that the super state
                                // is read with the given loader.
                                Parcelable readParcelable = parcel.readParcelable(classLoader);
                                if (readParcelable == null) {
                                        return BaseSavedState.EMPTY_STATE;
                                }
                                throw new IllegalStateException("superState must be null");
                        case 6:
                                return new DispatchSavedState(parcel, classLoader);
                        case 7:
                                return new CompatSavedState(parcel, classLoader);
                        case 8:
                                return new ItemSavedState(parcel, classLoader);
                        case 9:
                                return new PagerSavedState(parcel, classLoader);
                        case 10:
                                return new  SheetSavedState(parcel, classLoader);
                        case 11:
                                return new ToggleSavedState(parcel, classLoader);

                        default:
                        final RecyclerSavedState result = new RecyclerSavedState(parcel, classLoader);
                        return result ;
                }
        }

        @Override
        public final Object[] newArray(int i) {
                switch (kind) {
                        case 0:
                                return new SparseSavedState[i];
                        case 1:
                                return new ViewSavedState[i];
                        case 2:
                                return new PanelSavedState[i];
                        case 3:
                                return new ExtendableSavedState[i];
                        case 4:
                                return new LayoutSavedState[i];
                        case 5:
                                return new BaseSavedState[i];
                        case 6:
                                return new DispatchSavedState[i];
                        case 7:
                                return new CompatSavedState[i];
                        case 8:
                                return new ItemSavedState[i];
                        case 9:
                                return new PagerSavedState[i];
                        case 10:
                                return new  SheetSavedState[i];
                        case 11:
                                return new ToggleSavedState[i];

                        default:
                        return new RecyclerSavedState[i];
                }
        }
}
