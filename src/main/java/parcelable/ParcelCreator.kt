package parcelable

import android.os.Parcel
import android.os.Parcelable
import app.data.docs.HistoryRecord
import app.lifecycle.ComposeSavedState
import app.lifecycle.DocHistory

/**
 * The Parcelable creators of the editor's saved state, one class for the kinds their CREATOR
 * fields name: 3 = ComposeSavedState, 5 = DocHistory, 9 = HistoryRecord. Each reads the fields in
 * the order its class's writeToParcel writes them.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        3 -> ComposeSavedState(readHistory(source))
        5 -> readHistory(source)
        9 -> readRecord(source)
        else -> throw IllegalArgumentException("Unknown creator kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        3 -> arrayOfNulls<ComposeSavedState>(size)
        5 -> arrayOfNulls<DocHistory>(size)
        9 -> arrayOfNulls<HistoryRecord>(size)
        else -> throw IllegalArgumentException("Unknown creator kind $kind")
    } as Array<T>

    /** HistoryRecord writes its text, its selection, then its creation time (null or a Long). */
    private fun readRecord(source: Parcel) =
        HistoryRecord(source.readString()!!, source.readInt(), source.readInt(), source.readValue(null) as Long?)

    private fun readHistory(source: Parcel): DocHistory {
        val size = source.readInt()
        val records = ArrayList<HistoryRecord>(size)
        repeat(size) { records.add(readRecord(source)) }
        return DocHistory(records, source.readInt(), source.readInt() != 0, source.readLong())
    }
}
