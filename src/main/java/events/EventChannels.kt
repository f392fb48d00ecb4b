package events

import app.nav.TransferMode
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Where a read backup goes (ParseDocsContinuation / ImportTextCoroutine): its docs and dictionary
 * records for the selection dialog, or the error of a text that is neither backup form.
 */
open class EventChannels {
    /** The docs, the dictionary records and the mode the selection dialog offers. */
    @JvmField
    val importEvents = MutableSharedFlow<Triple<List<Any>, List<Any>, TransferMode>>(extraBufferCapacity = 1)

    @JvmField
    val errorEvents = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
}
