package app.data.docs

import androidx.room.CoroutinesRoom
import app.data.db.executeShared
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.flow.Flow

/**
 * The DocDao queries whose generated code the repo does not hold, in the same shape: the list
 * insert (DocInsertTask), the ordered list of all docs (DocQueryTask type 0), the delete by id and the title and
 * content updates.
 * DocDao_Impl extends this class with the rest.
 */
abstract class DocDaoQueries(private val database: RoomDatabase) : DocDao {

    private val deleteById = DocAdapter(database, 3)

    private val titleUpdate = DocAdapter(database, 1)

    private val contentUpdate = DocAdapter(database, 2)

    override suspend fun insert(docs: List<DocEntity>) {
        CoroutinesRoom.execute(database, true, DocInsertTask(this as DocDao_Impl, ArrayList(docs), 0))
    }

    override fun observeDocs(): Flow<List<DocEntity>> {
        val query = RoomSQLiteQuery.acquire("select * from Docs order by position, created", 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(database, false, arrayOf("Docs"), DocQueryTask(this as DocDao_Impl, query, 0)) as Flow<List<DocEntity>>
    }

    override suspend fun setDocSeenByHuman(id: Long, seen: Boolean) {
        executeShared(database, deleteById) { bindLong(1, id) }
    }

    /** The title update that UpdateDocTask type 0 runs: title binds parameter 1, the id 2. */
    override suspend fun updateTitle(id: Long, title: String) {
        executeShared(database, titleUpdate) { bindString(1, title); bindLong(2, id) }
    }

    /** The content update that UpdateDocTask's other type runs: content binds parameter 1, the id 2. */
    override suspend fun updateContent(id: Long, content: String) {
        executeShared(database, contentUpdate) { bindString(1, content); bindLong(2, id) }
    }
}
