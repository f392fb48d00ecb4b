/*
 * Suspends for one second; cancellation during the wait throws CancellationException.
 */
package ads2

import kotlinx.coroutines.delay

suspend fun delayedResume() {
    delay(1000L)
}
