package app.events

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A stream of one-off events: each event posted goes to one collector, once. Events posted while
 * nobody collects wait in a buffer of [capacity] (the oldest dropped first) when
 * [keepUntilCollected] is true, and are dropped otherwise.
 */
class EventFlow<T>(capacity: Int, private val keepUntilCollected: Boolean) : Flow<T> {
    private val channel = Channel<T>(capacity, BufferOverflow.DROP_OLDEST)
    private val collectors = AtomicInteger()

    fun send(event: T) {
        if (keepUntilCollected || collectors.get() > 0) {
            channel.trySend(event)
        }
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        collectors.incrementAndGet()
        try {
            for (event in channel) {
                collector.emit(event)
            }
        } finally {
            collectors.decrementAndGet()
        }
    }
}

fun <T> eventFlow(capacity: Int = 0, keepUntilCollected: Boolean = false): EventFlow<T> =
    EventFlow(capacity, keepUntilCollected)

fun <T> EventFlow<T>.post(event: T) = send(event)

fun EventFlow<Unit>.post() = send(Unit)
