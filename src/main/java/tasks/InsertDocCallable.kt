package tasks

import app.data.docs.DocDao_Impl
import app.data.docs.DocEntity
import java.util.concurrent.Callable

/**
 * Inserts one doc through the DAO's insertion adapter inside a transaction (Room's generated
 * callable of DocDao.insert). The kind is the merged-class index the DAO passes (2).
 */
class InsertDocCallable(
    private val dao: DocDao_Impl,
    private val kind: Int,
    private val docEntity: DocEntity,
) : Callable<Unit> {
    override fun call() {
        dao.db.runInTransaction { dao.insertionAdapter.insert(docEntity) }
    }
}
