package parcel

import android.os.Parcel
import android.os.Parcelable
import app.data.docs.Doc
import app.data.docs.DocPreview
import app.nav.Tab

/**
 * The Parcelable creators of the documents' saved-state classes, one class for the kinds their
 * CREATOR fields name: 7 Doc, 8 DocPreview, 11 Tab. Each reads the fields in the order that the
 * class's writeToParcel writes them.
 */
class CreatorFactory<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        7 -> Doc(source.readLong(), source.readString()!!, source.readString()!!, source.readLong())
        8 -> readPreview(source)
        11 -> Tab(readPreview(source), source.readInt() != 0)
        else -> throw IllegalArgumentException("Unknown creator kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        7 -> arrayOfNulls<Doc>(size)
        8 -> arrayOfNulls<DocPreview>(size)
        11 -> arrayOfNulls<Tab>(size)
        else -> throw IllegalArgumentException("Unknown creator kind $kind")
    } as Array<T>

    private fun readPreview(source: Parcel) =
        DocPreview(source.readLong(), source.readString()!!, source.readString()!!)
}
