@file:JvmName("DocTasks")

package app.nav

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Rename from a row's menu (ActionReorderHandler): [requestRename] of [docId] in [services]' scope. */
class RenameDocTask(
    private val services: DocumentsViewModel,
    private val docId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requestRename(services, docId)
}

/** Delete from a row's menu (ActionReorderHandler): [loadById] of [docId] in [services]' scope. */
class DeleteDocTask(
    private val services: DocumentsViewModel,
    private val docId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadById(services, docId)
}

/** The drawer's [tabs] in a new order: [saveRecords] in [services]' scope, so it outlives the view. */
fun saveTabs(services: DocumentsViewModel, tabs: List<Tab>) {
    services.scope.launch { saveRecords(services, tabs) }
}
