/*
 * Reads the document's first value once: a missing one does nothing, an unavailable one emits a
 * preview event, and an available one launches submit on the services scope.
 */
package app.nav

import app.data.docs.docOf
import app.data.docs.previewOf
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun loadById(services: FetchRequest, docId: Long) {
    val docFlow = services.repository.observeDoc(docId)
    val doc = docFlow.firstOrNull()
    if (doc != null) {
        if (!doc.isAvailable()) {
            services.addDocEvents.emit(previewOf(docOf(doc)))
        } else {
            (services.scope as CoroutineScope).launch { submit(services, docId) }
        }
    }
}
