/*
 * Compares the query and records with the values last stored in the holders, nulls whichever is
 * unchanged, and runs entriesRefreshTask in a transaction only when one differs.
 */
package app.lifecycle

import app.data.db.runInTransaction
import app.data.docs.entriesRefreshTask
import app.data.docs.HistoryRecord
import kotlin.jvm.internal.Ref

class SuggestionRequestJob(
    private val owner: ReaderViewModel,
    private val query: String,
    private val selected: List<HistoryRecord>,
    private val queryHolder: Ref.ObjectRef<String?>,
    private val listHolder: Ref.ObjectRef<List<HistoryRecord>?>,
) {
    suspend fun run() {
        var newQuery: String? = query
        // Uses ==, so an equal query and a new list refresh with a null query; the holders are not
        // updated here.
        if (newQuery == queryHolder.element) newQuery = null
        var newSelected: List<HistoryRecord>? = selected
        if (newSelected == listHolder.element) newSelected = null
        with(owner.repo) {
            if ((newQuery != null) or (newSelected != null)) {
                runInTransaction(getDatabase()) { entriesRefreshTask(
                    owner.docId,
                    newQuery,
                    null,
                    newSelected,
                ) }
            }
        }
    }
}
