package app.data.docs

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Room's statements for Docs, one class for the kinds the DAO builds: 0 deletes an entity by id,
 * 1 sets a title (title ?1, id ?2), 2 sets a content (content ?1, id ?2), 3 deletes by id (?1).
 * Kinds 1 to 3 are shared statements that the tasks bind themselves.
 */
class DocAdapter(db: RoomDatabase, val kind: Int) : EntityDeletionOrUpdateAdapter<DocEntity>(db) {
    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM `Docs` WHERE `id` = ?"
        1 -> "update Docs set title = ? where id == ?"
        2 -> "update Docs set content = ? where id == ?"
        else -> "delete from Docs where id == ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: DocEntity) {
        statement.bindLong(1, entity.id)
    }
}
