package app.ui

import app.util.runWithGate

class TimeoutContinuation(
    private val gate: DelayGate,
    private val durationMillis: Long,
    private val delayMillis: Long,
    private val block: suspend () -> Unit,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Passes the sum of both times as one value, e.g. 300 + 200 = 500 ms, with a step that
        // runs the block and then pauses.
        runWithGate(gate, durationMillis + delayMillis, DelayThenContinuation(block, delayMillis))
    }
}
