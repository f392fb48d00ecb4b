/*
 * Rebuilds a dictionary record from a parcel, reading its fields strictly in sequence.
 */
package app.rec

import android.os.Parcel
import android.os.Parcelable

/** Reads a [DictRecord] in the order DictRecord.writeToParcel writes it. */
class DictRecordCreator : Parcelable.Creator<DictRecord> {
    override fun createFromParcel(parcel: Parcel): DictRecord {
        val target = parcel.readString()!!
        val replacement = parcel.readString()!!
        val conditions = LinkedHashSet<RecordCondition>()
        // A count comes first, then that many condition names. LinkedHashSet keeps their order,
        // and an unknown name makes valueOf throw.
        repeat(parcel.readInt()) { conditions.add(RecordCondition.valueOf(parcel.readString()!!)) }
        val enabled = parcel.readInt() != 0
        return DictRecord(target, replacement, conditions, enabled, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<DictRecord?> = arrayOfNulls(size)
}
