/*
 * Suspends until FilteredFlow, built from the session's inputInfo with 25, yields its first value,
 * then pauses 300 ms. Only after that does it hand the pending recognition result a
 * RecognizedTextInserter for the editor.
 */
package app.lifecycle

import app.rec.RecWorkflowController
import app.rec.pendingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class DelayedInsertJob(
    private val fragment: EditorFragment,
    private val recWorkflow: RecWorkflowController,
    private val editorView: AdSession,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FilteredFlow(fragment.sessionState.inputInfo, 25).first()
        delay(300)
        recWorkflow.pendingResult.consume(RecognizedTextInserter(editorView, fragment))
    }
}
