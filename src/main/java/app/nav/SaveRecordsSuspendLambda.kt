package app.nav

import app.data.DaoCallable
import app.data.DocPosition
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun saveRecords(services: FetchRequest, records: List<DocItem>) {
    val repository = services.repository
    // The position is the list index, so records [a, b] become (a.doc.id, 0) and (b.doc.id, 1).
    val positions = records.mapIndexed { index, item -> Pair(item.doc.id, index.toLong()) }
    val dao = repository.getDatabase().docDao()
    val entities = positions.map { DocPosition(it.first, it.second) }
    val update = DaoCallable(dao, entities, 1)
    val db = dao.db
    // Inside an open transaction the update runs directly; otherwise on the transaction's or the query dispatcher.
    if (db.m() && db.j()) {
        update.call()
    } else {
        // The dispatcher carried in the current context is used first, and one derived from db
        // only when it is absent.
        val dispatcher = coroutineContext[z0.v_2.C]?.A ?: a2.b_2.s(db)
        withContext(dispatcher) { update.call() }
    }
}
