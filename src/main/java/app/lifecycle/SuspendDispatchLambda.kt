/*
 * Adapts values from an upstream flow before handing them to the wrapped collector, with the
 * transformation fixed by the case index given at construction. Some cases filter, passing a value
 * through only when it is a given boolean, lifecycle event or error type. Others map the value,
 * for example document rows to Doc objects, history to undo and redo flags, or consent status to a
 * boolean. Casts are unchecked, so a value of the wrong type for the chosen case throws.
 */
package app.lifecycle

import adloader.AdResponse
import androidx.lifecycle.Lifecycle
import app.data.docs.Doc
import app.data.docs.DocEntity
import app.data.docs.DocVersion
import app.data.docs.DocWithHistory
import app.nav.DictContent
import app.nav.Item
import app.rec.RecordingItem
import app.rec.RecordingState
import app.settings.Choice
import consent.ConsentStatus
import kotlinx.coroutines.flow.FlowCollector
import speech.SpeechError

class SuspendDispatchLambda(private val delegate: FlowCollector<Any?>,
                            private val caseIndex: Int) : FlowCollector<Any?> {
    /**
     * Each call passes at most one value to the delegate.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
0 -> {
                if (!(value as Boolean)) {
delegate.emit(value)
                }
}
1 -> {
delegate.emit(!(value as InputInfo).text.isBlank())
}
2 -> {
                if ((value as Lifecycle.Event) == Lifecycle.Event.ON_PAUSE) {
delegate.emit(value)
                }
}
3 -> {
                if ((value as Boolean)) {
delegate.emit(value)
                }
}
4 -> {
val l = value as List<Any>
val first = (l[0] as Number).toInt()
// Emits true when the second number exceeds the first, so [3, 5] gives true; the list needs at
// least two Number entries.
delegate.emit((l[1] as Number).toInt() > first)
}
5 -> {
val it = value as DocHistory
// With three docs at position 0, the first flag is true and the second false.
delegate.emit(UndoRedoState((it.position < it.docs.lastIndex), it.position > 0))
}
6 -> {
val it = value as DocHistory
val start = if (!it.dirty) {
    it.docs[it.position].startSel
} else {
    it.docs[it.position].endSel
}
// Clamps the cursor to the text length, so a selection of 9 on four characters becomes 4.
val sIdx = minOf(start, it.docs[it.position].text.length)
delegate.emit(InputInfo(it.docs[it.position].text, sIdx))
}
7 -> {
delegate.emit((value as DocEntity?)?.let { Doc(it.id, it.title, it.content, it.created) })
}
8 -> {
delegate.emit((value as DocWithHistory?)?.let {
    Doc(it.doc.id, it.doc.title, it.doc.content, it.doc.created) to
        it.history.map { hist -> DocVersion(hist.text, hist.startSel, hist.endSel, null) }
})
}
9 -> {
val docs = value as List<DocEntity>
delegate.emit(docs.map { Doc(it.id, it.title, it.content, it.created) })
}
10 -> {
val p = value as Pair<List<Item>, DictContent>
// True if any item or the dictionary entry is selected.
delegate.emit((p.first + p.second).any { it.isSelected })
}
11 -> {
delegate.emit(com.google.android.gms.internal.play_billing.C_2.X(value as List<Any?>))
}
12 -> {
delegate.emit((value as ConsentStatus) == ConsentStatus.Obtained || value == ConsentStatus.NotRequired)
}
13 -> {
// Obtained counts as true here and in the case above.
delegate.emit((value as ConsentStatus) == ConsentStatus.Obtained || value == ConsentStatus.Required)
}
14 -> {
                if (!(value as Boolean)) {
delegate.emit(value)
                }
}
15 -> {
                // Every choice, None included, maps to true
                value as Choice
                delegate.emit(true)
}
16 -> {
                if ((value as Lifecycle.Event) == Lifecycle.Event.ON_START) {
delegate.emit(value)
                }
}
17 -> {
val current = value as RecordingState
// Lists every recording state, marking only the current one.
delegate.emit(RecordingState.entries.map { RecordingItem(it, it == current) })
}
18 -> {
delegate.emit((value as AdResponse).ad != null)
}
19 -> {
                if ((value as Lifecycle.Event) == Lifecycle.Event.ON_STOP) {
delegate.emit(value)
                }
}
20 -> {
delegate.emit((value as AdResponse).ad)
}
21 -> {
delegate.emit(com.google.android.gms.internal.play_billing.C_2.X(value as List<Any?>))
}
22 -> {
                // Uses a type check rather than a cast, so other values are dropped instead of
                // throwing.
                if (value is SpeechError) {
delegate.emit(value)
                }
}
23 -> {
delegate.emit((value as Set<Int>).any())
}
24 -> {
delegate.emit(!(value as List<*>).isEmpty())
}
25 -> {
                if ((value as Boolean)) {
delegate.emit(value)
                }
}
            else -> {
                // Null values are dropped.
                value?.let { delegate.emit(value) }
            }
        }
    }
}
