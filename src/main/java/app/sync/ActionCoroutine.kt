package app.sync

import app.data.docs.DocData
import app.data.docs.exportItems
import kotlin.coroutines.Continuation

/**
 * One of the app's merged suspend actions (target, payload, continuation, kind), told apart by
 * [kind]. Kind 1 is the Undo of the "deleted" snackbar: [target] is the snapshot DocRepository.
 * loadDocDetail took before the delete, and the doc (same id, title, content, position and
 * created) goes back with its History rows in one transaction; [payload] is the documents model
 * that showed the snackbar. Kind 2 (PopupAnchorCollector's popup collector) is not written yet.
 */
class ActionCoroutine(
    private val target: Any?,
    private val payload: Any?,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            1 -> {
                val snapshot = target as DocData
                snapshot.repository.exportItems(snapshot.doc, snapshot.history)
            }
        }
    }
}
