package app.lifecycle

import androidx.lifecycle.Lifecycle
import app.data.docs.DocEntity
import app.data.docs.DocWithHistory
import app.data.docs.HistoryRecord
import app.data.docs.docOf
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector that DelegatingFlowWrapper puts between a flow and its downstream: the map or
 * filter for [caseIndex], as SuspendDispatchLambda (the merged collector of the whole app) does
 * it. SuspendDispatchLambda is still out of the build (its other cases need types of other screens),
 * so this class does the cases of the editor, the recorder and the speech controller the same way,
 * and refuses the others rather than guess them.
 */
class FlowScopeCollector(
    private val delegate: FlowCollector<Any?>,
    private val caseIndex: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Only false passes.
            0, 14 -> if (!(value as Boolean)) delegate.emit(value)
            // Whether the input text has any non-blank character.
            1 -> delegate.emit((value as InputInfo).text.isNotBlank())
            2 -> if (value as Lifecycle.Event == Lifecycle.Event.ON_PAUSE) delegate.emit(value)
            // Only true passes.
            3, 25 -> if (value as Boolean) delegate.emit(value)
            4 -> {
                val list = value as List<*>
                delegate.emit((list[1] as Number).toInt() > (list[0] as Number).toInt())
            }
            // Undo is possible while an older record exists, redo while a newer one does.
            5 -> {
                val history = value as DocHistory
                delegate.emit(UndoRedoState((history.position < history.docs.lastIndex), history.position > 0))
            }
            // The current record's text with its cursor, clamped to the text.
            6 -> {
                val history = value as DocHistory
                val record = history.docs[history.position] as app.data.docs.HistoryRecord
                val start = if (!history.dirty) record.startSel else record.endSel
                delegate.emit(InputInfo(record.text, minOf(start, record.text.length)))
            }
            // A Docs row as the doc it holds, and the list of them.
            7 -> delegate.emit((value as DocEntity?)?.let { docOf(it) })
            // A document with its history: the doc and its History rows as records.
            8 -> delegate.emit((value as DocWithHistory?)?.let { item ->
                docOf(item.doc) to item.history.map { HistoryRecord(it.docContent, it.startSel, it.endSel, null) }
            })
            9 -> delegate.emit((value as List<*>).map { docOf(it as DocEntity) })
            16 -> if (value as Lifecycle.Event == Lifecycle.Event.ON_START) delegate.emit(value)
            19 -> if (value as Lifecycle.Event == Lifecycle.Event.ON_STOP) delegate.emit(value)
            // The consent answer (canRequestAds; null while unknown) as whether ads may be
            // requested, as SuspendDispatchLambda maps its ConsentStatus (Obtained or NotRequired).
            12 -> delegate.emit(value == true)
            23 -> delegate.emit((value as Set<*>).isNotEmpty())
            24 -> delegate.emit((value as List<*>).isNotEmpty())
            10, 11, 13, 15, in 17..18, in 20..22 ->
                throw UnsupportedOperationException("Flow case $caseIndex is SuspendDispatchLambda's")
            // Nulls are dropped; everything else passes unchanged.
            else -> if (value != null) delegate.emit(value)
        }
    }
}
