package app.host

import androidx.fragment.app.Fragment
import adloader.StopRequested
import app.lifecycle.EditorFragment
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The editor view's host side: the fragment that owns the view, the text size bounds (integer
 * resources, read on first use) and the baseline text size of a running zoom gesture.
 */
class HostState(
    @JvmField val fragment: Fragment,
    @JvmField val minProvider: Lazy<Int>,
    @JvmField val maxProvider: Lazy<Int>,
) {
    /** The text size when the current zoom gesture started; null outside a gesture. */
    @JvmField
    var lastZoom: Int? = null

    /** One step back in the document's history (the undo button). */
    fun undo() = (fragment as EditorFragment).sessionState.undo()

    /** One step forward in the document's history (the redo button). */
    fun redo() = (fragment as EditorFragment).sessionState.redo()

    /**
     * The mic button: starts dictation ([chooseMode] asks for the mode first), or stops the
     * continuous session that is listening.
     */
    fun onMicClick(chooseMode: Boolean) {
        val controller = (fragment as EditorFragment).getExporter()!!
        if (controller.workflowState.value != null) {
            @Suppress("UNCHECKED_CAST")
            (controller.recorder.channel as MutableSharedFlow<Any>).tryEmit(StopRequested(false))
        } else {
            controller.maybeStartRecording(chooseMode)
        }
    }
}
