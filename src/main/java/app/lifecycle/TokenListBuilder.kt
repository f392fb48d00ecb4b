/*
 * Takes the query from the text at the snapshot's position and a capped record list, runs
 * SuggestionRequestJob on the IO dispatcher, then stores both in the holders.
 */
package app.lifecycle

import app.data.docs.HistoryRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class TokenListBuilder(
    private val owner: ReaderViewModel,
    private val queryHolder: Ref.ObjectRef<String?>,
    private val tokensHolder: Ref.ObjectRef<List<HistoryRecord>?>,
) {
    suspend fun build(snapshot: DocHistory) {
        val q = snapshot.docs[snapshot.position].text
        val list = if ((owner.settings.savedHistorySizeSetting.flow.value as Int) > 0) {
            // Only a leading record equal to the query is skipped.
            val drop = if (snapshot.docs.first().text == q) {
                snapshot.docs.drop(1)
            } else {
                snapshot.docs
            }
            // Keeps the newest entries: with the setting at 3 and 5 entries, the first 3 remain.
            drop.take(owner.settings.savedHistorySizeSetting.flow.value as Int)
        } else {
            emptyList()
        }
        return withContext(Dispatchers.IO) {
            SuggestionRequestJob(owner, q, list, queryHolder, tokensHolder).run()
        }.also {
            // Set after the job returns, so if it throws the next build compares against the older
            // values.
            queryHolder.element = q
            tokensHolder.element = list
        }
    }
}
