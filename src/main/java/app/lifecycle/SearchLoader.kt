/*
 * Seeds the history state from the stored document and records when unset, then passes the history
 * to TokenListBuilder on each merged history, lifecycle or setting update and once more when
 * collection ends.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import app.data.docs.HistoryRecord
import app.settings.settingUpdates
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class SearchLoader(private val owner: ReaderViewModel, private val lifecycle: Lifecycle) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        if (owner.historyState.value == null) {
            val localObj = MappedFlow(
                MappedFlow(owner.repo.getDatabase().docDao().observeDocWithHistory(owner.docId), 8),
                25,
            ).first() as Pair<app.data.docs.Doc, List<HistoryRecord>>
            val initStr = localObj.first.content
            // Record 0 is the current content ahead of the stored ones; the last argument sums all
            // text lengths, e.g. 10 + 8 + 4 = 22.
            owner.historyState.value = DocHistory(ArrayList<HistoryRecord>().apply {
                val item = localObj.second.firstOrNull()
                // The cursor keeps the first stored record's distance from its end: content length
                // 10, record length 8 and endSel 5 give 7, clamped to 0..10.
                val selection = if (item != null) {
                    (initStr.length - item.text.length + item.endSel).coerceIn(0, initStr.length)
                } else {
                    initStr.length
                }
                add(HistoryRecord(initStr, selection, selection, null))
                addAll(localObj.second)
            }, 0, true, 0L + initStr.length + localObj.second.sumOf { it.text.length.toLong() })
        }
        // Shared with each build so unchanged queries or lists can be skipped.
        val queryHolder = Ref.ObjectRef<String?>()
        val tokensHolder = Ref.ObjectRef<List<HistoryRecord>?>()
        TokenListBuilder(owner, queryHolder, tokensHolder).also {
            try {
                // drop(1) skips the value already present; collectLatest cancels an unfinished
                // build when a newer one arrives.
                merge(
                    MappedFlow(owner.historyState, 25).drop(1).debounce(1000L),
                    DocHeaderFlow(MappedFlow(lifecycle.eventFlow, 2), owner, 0),
                    DocHeaderFlow(
                        MappedFlow(MappedFlow(settingUpdates(owner.settings.savedHistorySizeSetting), 4), 3),
                        owner,
                        1,
                    ),
                ).collectLatest(StateCollector(it::build)::collect)
            } finally {
                owner.historyState.value?.let { h -> it.build(h as DocHistory) }
            }
        }
    }
}
