package app.data

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.docs.DocDao
import app.data.docs.DocDao_Impl
import java.util.concurrent.Callable

/**
 * A DocDao write that Room runs as a Callable, in one transaction of the DAO's database. [kind] 1
 * saves [entities], a list of DocPosition: each Docs row gets its position (the drawer's order,
 * saveRecords).
 */
class DaoCallable(private val dao: DocDao, private val entities: List<DocPosition>, private val kind: Int) : Callable<Unit> {
    override fun call() {
        val db = (dao as DocDao_Impl).db
        val positions = object : EntityDeletionOrUpdateAdapter<DocPosition>(db) {
            override fun createQuery() = "UPDATE OR ABORT `Docs` SET `id` = ?,`position` = ? WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: DocPosition) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.position)
                statement.bindLong(3, entity.id)
            }
        }
        db.runInTransaction { positions.handleMultiple(entities) }
    }
}
