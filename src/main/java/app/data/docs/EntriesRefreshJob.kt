package app.data.docs

/**
 * Writes the editor's state of one document, in the transaction the caller runs it in
 * (SuggestionRequestJob): the document's [content], when given, into its Docs row, and its
 * edit [history], when given, as its History rows in order (position 0 first), replacing the
 * old ones. A null part is left as stored. Does nothing when the document no longer exists.
 * [title] and [unused] are null in every call (a title is set elsewhere).
 */
class EntriesRefreshTask(
    private val repo: DocRepository,
    private val docId: Long,
    private val content: String?,
    private val title: String?,
    private val history: List<HistoryRecord>?,
    private val unused: Any?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val db = repo.getDatabase().openHelper.writableDatabase
        db.query("select id from Docs where id = ?", arrayOf<Any?>(docId)).use { if (!it.moveToFirst()) return }
        content?.let { db.execSQL("update Docs set content = ? where id = ?", arrayOf<Any?>(it, docId)) }
        title?.let { db.execSQL("update Docs set title = ? where id = ?", arrayOf<Any?>(it, docId)) }
        history?.let { records ->
            db.execSQL("delete from History where docId = ?", arrayOf<Any?>(docId))
            records.forEachIndexed { index, record ->
                db.execSQL(
                    "insert into History (docId, docContent, startSel, endSel, position) values (?, ?, ?, ?, ?)",
                    arrayOf<Any?>(docId, record.text, record.startSel, record.endSel, index),
                )
            }
        }
    }
}
