/*
 * A callable suspend step. An exception from the block skips the pause, and cancellation cuts the
 * pause short.
 */
package app.ui

import kotlinx.coroutines.delay

/** Runs [block], then waits [delayMillis]. */
class DelayThenContinuation(
    private val block: suspend () -> Unit,
    private val delayMillis: Long,
) : suspend () -> Unit {

    override suspend fun invoke() {
        block()
        delay(delayMillis)
    }
}
