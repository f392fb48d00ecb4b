package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow

/**
 * [Flow] whose collection depends on [kind]:
 * 0 emits [Unit] whenever any of the flows in [source] emits,
 * 1 emits [source] once,
 * 2 runs [source] as a flow builder block,
 * any other kind runs [source] in a new coroutine scope.
 */
class CombinedFlow(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
) : Flow<Any?> {

    /**
     * Default instance emits SharingCommand.START once and then completes.
     */
    constructor() : this(1, SharingCommand.START)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val flows = source as Array<Flow<Any?>>
                // combineTransform emits nothing until every flow has produced at least one value.
                // After that it emits once per update of any flow.
                combineTransform(*flows, transform = FlowBuilderCoroutine(0)).collect(collector)
            }
            1 -> collector.emit(source)
            2 -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            else -> {
                val block = source as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit
                // coroutineScope returns only after every child launched by block finishes. A
                // failing child cancels the others and rethrows.
                coroutineScope { block(this, collector) }
            }
        }
    }
}
