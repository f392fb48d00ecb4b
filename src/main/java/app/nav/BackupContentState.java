/*
 * Records which documents are chosen for a backup and whether the dictionary is chosen, and can be
 * written to a Parcel. Equality and hash use both fields, so two states with equal id sets and the
 * same flag compare equal whatever the sets' iteration order.
 */
package app.nav;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.Set;

public final class BackupContentState implements Parcelable {
    public static final Parcelable.Creator<BackupContentState> CREATOR = new BackupContentStateCreator();
    public final Set selectedDocIds;
    public final boolean dictSelected;

    public BackupContentState(Set set, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(set, "selectedDocIds");
        this.selectedDocIds = set;
        this.dictSelected = z;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupContentState)) {
            return false;
        }
        BackupContentState backupContentState = (BackupContentState) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selectedDocIds, backupContentState.selectedDocIds)) {
            return false;
        }
        return this.dictSelected == backupContentState.dictSelected;
    }

    public final int hashCode() {
        return (this.selectedDocIds.hashCode() * 31) + (this.dictSelected ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BackupContentVmState(selectedDocIds=");
        sb.append(this.selectedDocIds);
        sb.append(", dictSelected=");
        return sb.append(this.dictSelected).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(out, "out");
        Set set = this.selectedDocIds;
        // Layout is the count, then one long per id in the set's iteration order, then the flag as
        // 1 or 0; for ids {3, 7} and true that is 2, 3, 7, 1. A reader must take the values in
        // this same order.
        out.writeInt(set.size());
        Iterator it = set.iterator();
        while (it.hasNext()) {
            // Each element must be a Number, or this cast fails partway through the write.
            out.writeLong(((Number) it.next()).longValue());
        }
        out.writeInt(this.dictSelected ? 1 : 0);
    }
}
