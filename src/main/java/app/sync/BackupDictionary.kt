package app.sync

import app.di.AppComponent
import app.dict.DictController
import app.rec.DictRecord

/**
 * The dictionary records as a backup reads and writes them: the one place backup and restore
 * reach the stored records (AudioSessionState's dictRecordsPref, through DictController).
 */
object BackupDictionary {
    /** The stored records, in their order; none where the app has no recognition settings. */
    fun records(app: AppComponent): List<DictRecord> =
        app.audioSessionState?.let { DictController(it).records }.orEmpty()

    /** Saves [records]: each replaces the stored record of its id, or is added after the others. */
    fun add(app: AppComponent, records: List<DictRecord>) {
        val state = app.audioSessionState ?: return
        val controller = DictController(state)
        records.forEach { controller.save(it) }
    }
}
