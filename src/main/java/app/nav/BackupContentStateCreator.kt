package app.nav

import android.os.Parcel
import android.os.Parcelable

/** Reads a BackupContentState in the order its writeToParcel writes: count, the ids, the flag. */
class BackupContentStateCreator : Parcelable.Creator<BackupContentState> {
    override fun createFromParcel(source: Parcel): BackupContentState {
        val count = source.readInt()
        val ids = LinkedHashSet<Long>(count)
        repeat(count) { ids.add(source.readLong()) }
        return BackupContentState(ids, source.readInt() != 0)
    }

    override fun newArray(size: Int): Array<BackupContentState?> = arrayOfNulls(size)
}
