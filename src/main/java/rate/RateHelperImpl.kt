@file:JvmName("RateHelpers")

package rate

import app.rate.RateHelper
import app.rate.ReadNextAskTimeContinuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The rate helper with its limiters: app.rate.RateHelper is the one class. Its syncLimiter and
 * asyncLimiter carry the helper each time its rule (app.rate.RateInitContinuation) decides to ask;
 * the activity collects both into [showRateDialogIfRequired].
 */
typealias RateHelperImpl = RateHelper

/** The next time to ask, in epoch milliseconds; 0 until the rule first stores one. */
var RateHelper.nextAskTime: Long
    get() = `nextAskTimePref$delegate`.getValue(this, RateHelper.delegatedProperties[0])
    set(value) = `nextAskTimePref$delegate`.setValue(this, RateHelper.delegatedProperties[0], value)

/** Whether the rate dialog may still be shown; true until the user rates. */
var RateHelper.showFallback: Boolean
    get() = `showFallback$delegate`.getValue(this, RateHelper.delegatedProperties[1])
    set(value) = `showFallback$delegate`.setValue(this, RateHelper.delegatedProperties[1], value)

/** Reads the next time to ask on the default dispatcher. */
@Suppress("UNCHECKED_CAST")
suspend fun RateHelper.readNextAskTime(): Long =
    withContext(Dispatchers.Default, ReadNextAskTimeContinuation(this, null) as suspend CoroutineScope.() -> Long)

/**
 * Stores now + [delay] as the next time to ask. [delay] is a kotlin.time.Duration in its packed long
 * form, as the Java RateHelper holds it.
 */
suspend fun RateHelper.saveNextAskTime(delay: Long) {
    suspendCoroutineUninterceptedOrReturn<Unit> { RateHelper.`saveNextAskTime$suspendImpl`(this, delay, it) }
}

/** Duration.inWholeMilliseconds for Java, which sees a Duration as its packed long. */
@JvmName("inWholeMilliseconds")
fun inWholeMilliseconds(delay: Duration): Long = delay.inWholeMilliseconds
