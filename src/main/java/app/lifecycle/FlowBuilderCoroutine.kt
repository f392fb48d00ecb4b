package app.lifecycle

import app.events.EventHub
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Flow transform selected by [kind]: 0 emits [Unit] for every value,
 * any other kind forwards the events of the received [EventHub].
 */
class FlowBuilderCoroutine(
    @JvmField val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * For any kind but 0, value must be an EventHub, or the cast throws.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            // The value is dropped; downstream only learns that something changed.
            0 -> collector.emit(Unit)
            else -> collector.emitAll((value as EventHub).events)
        }
    }
}
