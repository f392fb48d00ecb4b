/*
 * Emits the document id with its current title for renaming, and emits nothing when the document
 * is missing.
 */
package app.nav

import kotlinx.coroutines.flow.firstOrNull

suspend fun requestRename(services: FetchRequest, docId: Long) {
    val doc = services.repository.observeDoc(docId).firstOrNull()
    if (doc != null) {
        services.openTitleEvents.emit(Pair(docId, doc.title))
    }
}
