package events

import kotlinx.coroutines.channels.Channel

/** A queue of events that a screen takes one at a time (the recognition results and failures). */
typealias EventQueue = Channel<Any?>

/** Queues [item] without suspending. */
fun post(queue: EventQueue, item: Any?) {
    queue.trySend(item)
}
