package app.data.docs

import kotlinx.coroutines.flow.Flow

/**
 * The Docs table, as its callers use it. DocDao_Impl holds the code Room generated for it.
 */
interface DocDao {
    suspend fun insert(docEntity: DocEntity)

    suspend fun insert(docs: List<DocEntity>)

    /** select * from Docs order by position, created */
    fun observeDocs(): Flow<List<DocEntity>>

    /** select * from Docs where id == ? */
    fun observeDoc(id: Long): Flow<DocEntity?>

    fun observeDocWithHistory(id: Long): Flow<DocWithHistory?>

    suspend fun countDocs(): Int

    /** Deletes the doc (the statement binds only the id); its History rows go by cascade. */
    suspend fun setDocSeenByHuman(id: Long, seen: Boolean)

    /** update Docs set title = ? where id == ? */
    suspend fun updateTitle(id: Long, title: String)

    /** update Docs set content = ? where id == ? */
    suspend fun updateContent(id: Long, content: String)
}
