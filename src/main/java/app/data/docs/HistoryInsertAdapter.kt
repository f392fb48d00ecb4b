package app.data.docs

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Room's insertion adapter for History (the shape Room's compiler gives it). An id of 0 becomes
 * NULL, so SQLite picks the next id; any other id is kept (the undo of a delete puts rows back
 * under their old ids). Only kind 1 (History) exists.
 */
class HistoryInsertAdapter(db: RoomDatabase, val kind: Int) : EntityInsertionAdapter<HistoryEntity>(db) {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `History` (`id`,`docId`,`docContent`,`startSel`,`endSel`,`position`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: HistoryEntity) = bindHistoryColumns(statement, entity)
}

/** Binds a History row's six columns, in the tables' order, as parameters 1 to 6. */
internal fun bindHistoryColumns(statement: SupportSQLiteStatement, entity: HistoryEntity) {
    statement.bindLong(1, entity.historyId)
    statement.bindLong(2, entity.docId)
    statement.bindString(3, entity.docContent)
    statement.bindLong(4, entity.startSel.toLong())
    statement.bindLong(5, entity.endSel.toLong())
    statement.bindLong(6, entity.position.toLong())
}
