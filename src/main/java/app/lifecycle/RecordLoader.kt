/*
 * Takes only the first value observed for the owner's document and, if non-null, computes its
 * DocInfo on the default dispatcher and sends it to docInfos.
 */
package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class RecordLoader(private val owner: ReaderViewModel) {
    suspend fun load() {
        owner.repo.observeDoc(owner.docId).first()?.let {
            val recordSink = owner.docInfos
            recordSink.send(
                withContext(Dispatchers.Default, DocInfoComputer(app.data.docs.docOf(it), null) as suspend CoroutineScope.() -> DocInfo),
            )
        }
    }
}
