package app.rec

import kotlinx.coroutines.flow.distinctUntilChanged

/** The dictation workflow of a screen: RecWorkflowController, which runs in its host. */
interface Workflow : ExportSink, RecPromptController {
    override val fragment: RecErrorHost
        get() = (this as RecWorkflowController).host

    /** Inserts [text] recognized in [mode] (RecWorkflowController.postPromptEvent). */
    fun export(text: String, mode: RecMode) {
        (this as RecWorkflowController).postPromptEvent(text, mode)
    }
}

/** The recognized results waiting for the editor (RecognizedTextInserter): the controller's [RecWorkflowController.channel]. */
val RecWorkflowController.pendingResult: PendingResults
    get() = PendingResults(channel)

/** A queue of [RecResult]s that the editor takes one at a time. */
class PendingResults(private val queue: kotlinx.coroutines.channels.ReceiveChannel<*>) {
    /**
     * Hands each result to [action] as it arrives, until the caller is cancelled. The queue stays
     * open, so a later view takes the results that arrive after this one is gone.
     */
    suspend fun consume(action: suspend (RecResult) -> Unit) {
        for (item in queue) action(item as RecResult)
    }
}

/**
 * Whether [controller] dictates (the speech controller stops reading aloud then): the standard
 * recorder's prompt is up or the session has a status. Repeats are dropped.
 */
fun isRecActive(controller: RecWorkflowController): kotlinx.coroutines.flow.Flow<Boolean> =
    kotlinx.coroutines.flow.combine(controller.standardRecorder.promptShowing, controller.workflowState) { prompt, status ->
        prompt || status != null
    }.distinctUntilChanged()
