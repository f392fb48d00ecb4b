package app.data.db

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Runs Room's shared [statement] once with the values that [bind] sets, in a transaction of [db],
 * as Room's generated DAO code does: acquire, bind, execute, release.
 */
suspend fun executeShared(db: RoomDatabase, statement: SharedSQLiteStatement, bind: SupportSQLiteStatement.() -> Unit) {
    CoroutinesRoom.execute(db, true) {
        val acquired = statement.acquire()
        acquired.bind()
        try {
            db.runInTransaction { acquired.executeUpdateDelete() }
        } finally {
            statement.release(acquired)
        }
    }
}
