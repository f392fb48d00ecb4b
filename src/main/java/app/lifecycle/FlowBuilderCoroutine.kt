package app.lifecycle

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Flow transform selected by [kind]: 0 emits [Unit] for every value,
 * other kinds (an R8-merged role: forwarding the events of an EventHub) have none here.
 */
class FlowBuilderCoroutine(
    @JvmField val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * For any kind but 0, nothing is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            // The value is dropped; downstream only learns that something changed.
            0 -> collector.emit(Unit)
            // else -> collector.emitAll((value as EventHub).events): no EventHub in this app
        }
    }
}
