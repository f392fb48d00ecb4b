package app.nav

import app.data.DaoCallable
import app.data.DocPosition
import kotlinx.coroutines.asCoroutineDispatcher
import app.data.docs.DocDao_Impl
import kotlinx.coroutines.withContext

suspend fun saveRecords(services: FetchRequest, records: List<Tab>) {
    val repository = services.repository
    // The position is the list index, so records [a, b] become (a.doc.id, 0) and (b.doc.id, 1).
    val positions = records.mapIndexed { index, item -> Pair(item.doc.docId, index.toLong()) }
    val dao = repository.getDatabase().docDao()
    val entities = positions.map { DocPosition(it.first, it.second) }
    val update = DaoCallable(dao, entities, 1)
    val db = (dao as DocDao_Impl).db
    // Inside an open transaction the update runs directly; otherwise on the transaction's or the query dispatcher.
    if (db.isOpen && db.inTransaction()) {
        update.call()
    } else {
        // On the transaction executor of db.
        val dispatcher = db.transactionExecutor.asCoroutineDispatcher()
        withContext(dispatcher) { update.call() }
    }
}
