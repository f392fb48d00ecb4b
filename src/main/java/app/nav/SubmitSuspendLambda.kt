/*
 * Emits the loaded detail action, wrapped in ActionCoroutine, to states, and nothing when none
 * loads.
 */
package app.nav

import app.sync.ActionCoroutine

suspend fun submit(services: FetchRequest, docId: Long) {
    val action = services.repository.loadDocDetail(docId)
    if (action != null) {
        services.states.emit(ActionCoroutine(action, services, null, 1))
    }
}
