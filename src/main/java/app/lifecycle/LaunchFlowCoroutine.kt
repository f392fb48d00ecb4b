package app.lifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** Collects the combined updates of the [fragment]'s view model until cancelled. */
class LaunchFlowCoroutine(
    @JvmField val fragment: EditorFragment,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val flows = arrayOf<Flow<*>>(ItemWithIcon(fragment.sessionState.inputInfo, 25), ItemWithIcon(fragment.sessionState.undoRedoState, 25))
        // The Units are discarded; collecting only keeps both flows running until this coroutine
        // is cancelled.
        CombinedFlow(0, flows).collect()
    }
}
