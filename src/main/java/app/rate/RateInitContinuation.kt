package app.rate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import rate.readNextAskTime
import rate.saveNextAskTime
import rate.showFallback

/**
 * The rule for when to ask for a rating. [RateHelper] launches it once, in its owner's lifecycle scope,
 * so it ends when the owner is destroyed.
 *
 * [firstDelay] (3 hours) and [laterDelay] (1 day) are kotlin.time.Duration values in their packed long
 * form, as RateHelper makes them; they are only handed on to saveNextAskTime.
 *
 * - Once the user has rated (the fallback flag is off), it never asks again.
 * - On the first start (no next ask time stored) the first ask is set [firstDelay] ahead.
 * - Before that time it waits. When the time has come and the owner is resumed, the next time is first
 *   moved [laterDelay] on, so that "not now" (or leaving the dialog) brings the dialog back only then,
 *   and then the helper is posted: on syncLimiter when the ask was already due when the helper was made,
 *   on asyncLimiter when it fell due while the owner lived.
 */
class RateInitContinuation(
    private val owner: LifecycleOwner,
    private val helper: RateHelper,
    private val firstDelay: Long,
    private val laterDelay: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var limiter = helper.syncLimiter
        while (helper.showFallback) {
            val nextAskTime = helper.readNextAskTime()
            val now = System.currentTimeMillis()
            when {
                nextAskTime == 0L -> helper.saveNextAskTime(firstDelay)
                nextAskTime > now -> {
                    delay(nextAskTime - now)
                    limiter = helper.asyncLimiter
                }
                else -> {
                    owner.withResumed {}
                    if (!helper.showFallback) break
                    helper.saveNextAskTime(laterDelay)
                    limiter.emit(helper)
                    limiter = helper.asyncLimiter
                }
            }
        }
    }
}
