package app.data.docs

import app.data.db.executeShared
import androidx.room.RoomDatabase

/**
 * The History table, as its callers use it (Db.contentDao()). HistoryDao holds the code Room
 * generated for it; this class holds the query whose generated code the repo does not (the delete
 * of one document's rows), in the same shape as DocDaoQueries.
 */
abstract class ContentDao(private val database: RoomDatabase) {
    /** Inserts the rows as they are: a row's id of 0 gets the next id, any other id is kept. */
    abstract suspend fun insertList(items: List<HistoryEntity>)

    /** delete from History where docId = ? (HistoryDao's shared statement, kind 4) */
    suspend fun deleteByDoc(docId: Long) {
        executeShared(database, (this as HistoryDao).__sharedStatement) { bindLong(1, docId) }
    }
}
