package app.events

import events.EventChannels
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app-wide events of backup and restore that the documents screen shows (AppComponent
 * .navigationHost()): the selection dialog of a backup read for import or of the docs to export
 * and an error of either (the EventChannels that an import posts to), and the text of an export.
 */
class NavigationHost : EventChannels() {
    /** The docs, the dictionary records and the mode the selection dialog offers. */
    @JvmField
    val openSelectionEvents = importEvents

    /** The text of a backup to save or share. */
    @JvmField
    val exportEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
}
