package app.events

import app.nav.TransferMode
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app-wide events of backup and restore that the documents screen shows (AppComponent
 * .navigationHost(); ParseDocsContinuation's EventChannels): the selection dialog of a backup
 * read for import or of the docs to export, an error of either, and the text of an export.
 */
class NavigationHost {
    /** The docs, the dictionary records and the mode the selection dialog offers. */
    @JvmField
    val openSelectionEvents = MutableSharedFlow<Triple<List<Any>, List<Any>, TransferMode>>(extraBufferCapacity = 1)

    @JvmField
    val errorEvents = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)

    /** The text of a backup to save or share. */
    @JvmField
    val exportEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
}
