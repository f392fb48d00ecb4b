/*
 * Modes 0 and 1 ignore the incoming value and re-emit the owner's non-null history state; other
 * modes turn a document list into a DocHeader for the owner's document.
 */
package app.lifecycle

import app.data.docs.Doc
import app.data.docs.previewOf
import kotlinx.coroutines.flow.FlowCollector

class ProjectionFlow(
    @JvmField internal val source: FlowCollector<Any?>,
    @JvmField internal val owner: ReaderViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                owner.historyState.value?.let { source.emit(it) }
            }
            1 -> {
                owner.historyState.value?.let { source.emit(it) }
            }
            else -> {
                val typedList = value as List<Doc>
                // Nothing is emitted if the document is absent; at index 2 of 5 the header gets
                // position 3 and total 5.
                val doc = typedList.withIndex().firstOrNull { it.value.id == owner.docId } ?: return
                val d = doc.value
                source.emit(
                    DocHeader(
                        previewOf(d),
                        doc.index + 1,
                        typedList.size,
                        typedList.size > 1 || !d.isBlank,
                    )
                )
            }
        }
    }
}
