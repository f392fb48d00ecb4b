package app.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [channel] into lists of [capacity] values that start [maxBuffer] values apart;
 * with [flushOnComplete], the remaining shorter lists are emitted after [channel] completes.
 */
class ChunkedProducer(
    val capacity: Int,
    val maxBuffer: Int,
    val channel: Flow<Any?>,
    val flushOnComplete: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<List<Any?>>) {
        val buffer = ArrayDeque<Any?>(capacity)
        val removeCount = minOf(maxBuffer, capacity)
        val counter = Ref.IntRef().also {
            // Starting at the threshold buffers the first value at once; after each chunk,
            // maxBuffer - capacity values are skipped (5 and 3 skip 2).
            it.element = maxOf(maxBuffer - capacity, 0)
        }
        channel.collect(ChunkCollector(counter.element, counter, buffer, capacity, collector, removeCount))
        while (flushOnComplete && buffer.isNotEmpty()) {
            collector.emit(buffer.toList())
            // Capped, as trailing lists are shorter.
            repeat(minOf(removeCount, buffer.size)) { buffer.removeFirst() }
        }
    }
}
