package app.billing

import kotlinx.coroutines.delay

/**
 * Waits one second.
 */
suspend fun delayCoroutine() {
    // Suspends without blocking the thread; cancellation ends the wait early.
    delay(1000)
}
