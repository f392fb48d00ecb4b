package ru.dravalia.writebyvoice.data

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.docs.DocDao
import app.data.docs.DocDao_Impl
import app.data.docs.ContentDao
import app.data.docs.HistoryDao

/**
 * Db in the shape Room's compiler gives it (written by hand: the build runs no annotation
 * processor). Schema version 3: the Docs table with title and position, and History with its
 * foreign key to Docs, as app.data.docs.DocsMigration builds them.
 */
@Suppress("ClassName")
class Db_Impl : Db() {

    private val docDao by lazy { DocDao_Impl(this) }

    override fun docDao(): DocDao = docDao

    private val contentDao by lazy { HistoryDao(this) }

    override fun contentDao(): ContentDao = contentDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_DOCS)
                db.execSQL(CREATE_HISTORY)
                db.execSQL(CREATE_HISTORY_INDEX)
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `History`")
                db.execSQL("DROP TABLE IF EXISTS `Docs`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                db.execSQL("PRAGMA foreign_keys = ON")
                internalInitInvalidationTracker(db)
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(this, HashMap(0), HashMap(0), "Docs", "History")
    }

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            db.execSQL("DELETE FROM `History`")
            db.execSQL("DELETE FROM `Docs`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    companion object {
        const val VERSION = 3
        private const val IDENTITY_HASH = "writebyvoice-docs-3"
        private const val CREATE_DOCS = "CREATE TABLE IF NOT EXISTS `Docs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `title` TEXT NOT NULL DEFAULT '', `position` INTEGER DEFAULT NULL, `created` INTEGER NOT NULL)"
        private const val CREATE_HISTORY = "CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `docId` INTEGER NOT NULL, `docContent` TEXT NOT NULL, `startSel` INTEGER NOT NULL, `endSel` INTEGER NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`docId`) REFERENCES `Docs`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )"
        private const val CREATE_HISTORY_INDEX = "CREATE INDEX IF NOT EXISTS `index_History_docId` ON `History` (`docId`)"
    }
}
