package app.data.docs

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Room's insertion adapter for Docs (the shape Room's compiler gives it). An id of 0 becomes NULL,
 * so SQLite picks the next id; only kind 0 (Docs) exists.
 */
class DocInsertionAdapter(db: RoomDatabase, val kind: Int) : EntityInsertionAdapter<DocEntity>(db) {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `Docs` (`id`,`content`,`title`,`position`,`created`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: DocEntity) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.content)
        statement.bindString(3, entity.title)
        val position = entity.position
        if (position == null) statement.bindNull(4) else statement.bindLong(4, position)
        statement.bindLong(5, entity.created)
    }
}
