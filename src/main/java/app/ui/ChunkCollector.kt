package app.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Buffers values once the counter has reached [capacity]; when the buffer holds [chunkSize]
 * values, emits them as a list, drops the first [removeCount] and resets the counter.
 */
class ChunkCollector(
    val capacity: Int,
    val counter: Ref.IntRef,
    val buffer: ArrayDeque<Any?>,
    val chunkSize: Int,
    val downstream: FlowCollector<List<Any?>>,
    val removeCount: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Until counter reaches capacity, values are only counted and skipped; this skips the gap
        // between chunks.
        if (capacity == counter.element) {
            buffer.addLast(value)
        } else {
            counter.element++
        }
        if (buffer.size == chunkSize) {
            // Copied, since the buffer is trimmed right after.
            downstream.emit(buffer.toList())
            repeat(removeCount) { buffer.removeFirst() }
            counter.element = 0
        }
    }
}
