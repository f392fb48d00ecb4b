package app.data.docs

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Room's statements for History, one class for the kinds HistoryDao builds: 4 deletes the rows of
 * one document (docId ?1, a shared statement its task binds itself), 5 updates a row by its id.
 */
class HistoryStatement(db: RoomDatabase, val kind: Int) : EntityDeletionOrUpdateAdapter<HistoryEntity>(db) {
    override fun createQuery(): String = when (kind) {
        4 -> "delete from History where docId = ?"
        else -> "UPDATE OR ABORT `History` SET `id` = ?,`docId` = ?,`docContent` = ?,`startSel` = ?,`endSel` = ?,`position` = ? WHERE `id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: HistoryEntity) {
        bindHistoryColumns(statement, entity)
        statement.bindLong(7, entity.historyId)
    }
}
