package app.data.db

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/** Runs [block] in one transaction of [db]: its writes land together or not at all. */
suspend fun runInTransaction(db: RoomDatabase, block: suspend () -> Unit) {
    db.withTransaction { block() }
}
