package ru.dravalia.writebyvoice.data

import androidx.room.RoomDatabase
import app.data.docs.ContentDao
import app.data.docs.DocDao

/**
 * The app's Room database: the Docs table and the History rows of each document. Room finds its
 * implementation, [Db_Impl], by name.
 */
abstract class Db : RoomDatabase() {
    abstract fun docDao(): DocDao

    abstract fun contentDao(): ContentDao
}
