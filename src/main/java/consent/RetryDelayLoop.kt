/*
 * Retries a consent-info refresh while consent is not obtained, waiting between attempts and
 * stopping after ten rounds whether or not consent arrives.
 */
package consent

import app.appset.ComponentHolder
import app.coroutines.CoroutineRunner
import app.lifecycle.AdSession
import com.google.android.gms.internal.play_billing.C_2
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RetryDelayLoop(val session: AdSession) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Up to ten attempts: 10 s after the first, then 30 s times the attempt number
        for (index in 0 until 10) {
            // Only the first value of consentObtained is checked each round, and the delay still
            // runs when consent is already obtained.
            if (!CoroutineRunner.firstValue(session.consentObtained)) {
                val o = ConsentInfoUpdater(session, NoopState)
                C_2.l(session.componentHolder as ComponentHolder, o)
            }
            // The waits come to 10, 30, 60 and so on up to 270 s, which is 1360 s in total.
            val next = if (index == 0) 10.toDuration(DurationUnit.SECONDS) else 30.toDuration(DurationUnit.SECONDS) * index
            delay(next)
        }
    }
}
