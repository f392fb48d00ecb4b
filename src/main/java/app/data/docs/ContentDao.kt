package app.data.docs

/**
 * The History table, as its callers use it (Db.contentDao()). HistoryDao holds the code Room
 * generated for it.
 */
interface ContentDao {
    /** Inserts the rows as they are: a row's id of 0 gets the next id, any other id is kept. */
    suspend fun insertList(items: List<HistoryEntity>)
}
