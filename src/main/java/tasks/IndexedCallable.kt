package tasks

import app.data.docs.HistoryDao
import app.data.docs.HistoryEntity
import java.util.concurrent.Callable

/**
 * Inserts History rows through the DAO's insertion adapter inside one transaction (Room's
 * generated callable of HistoryDao.insertList). The kind is the merged-class index the DAO
 * passes (3).
 */
class IndexedCallable(
    private val dao: HistoryDao,
    private val kind: Int,
    private val items: List<HistoryEntity>,
) : Callable<Unit> {
    override fun call() {
        dao.__db.runInTransaction { dao.__insertionAdapterOfHistoryEntity.insert(items) }
    }
}
