/*
 * A single FlowCollector whose emit does a different flow step depending on stateIndex: mapping
 * billing or list results, filtering lifecycle events, forwarding with error capture, first-match
 * search, onEach, and sending a start command. For most states, collector is the downstream
 * FlowCollector that receives output. In state 5, collector is instead a predicate. The captured
 * field holds each state's extra input, such as a set holder, a search string, a controller or a
 * shared Ref. The Ref holders let the code that built the instance read a stored value, throwable
 * or started flag afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import androidx.lifecycle.Lifecycle
import com.google.android.gms.internal.ads.Ad
import app.ui.AppUtils
import speech.SpeechController
import app.adapters.SettingsCollector
import app.dict.DictRecordHost
import app.stream.ChunkedListSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException

class StateMachineContinuation(
    val collector: Any?,
    val stateIndex: Int,
    val captured: Any?
) : FlowCollector<Any?> {

    /**
     * Uses state 7, so every emit falls through to emitStart, with the boolean ref as the shared
     * started flag.
     */
    constructor(started: Ref.BooleanRef, collector: FlowCollector<*>) : this(collector, 7, started)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (stateIndex) {
            0 -> {
                // map { result -> ... }
                val result = value as Result<*>?
                val purchaseType = if (result != null) {
                    // A failed result maps to None, while a null result emits null instead of a
                    // type.
                    if (result.isFailure) PurchaseType.None
                    else {
                        val list = result.getOrNull() as List<*>
                        val sd = captured as Ad
                        // Premium takes priority: a list holding both "premium" and a member of
                        // sd.C yields Sub.
                        if (list.any { it == "premium" }) PurchaseType.Sub
                        else if (list.any { it in (sd.C as Set<*>) }) PurchaseType.LegacyInapp
                        else PurchaseType.None
                    }
                } else null
                (collector as FlowCollector<Any?>).emit(purchaseType)
            }
            1 -> {
                // map { result -> ... }
                val result = value as Result<*>
                // A failed result gives a null list, so the emitted flag is false.
                val list = result.getOrNull() as List<*>?
                val contains = list != null && list.contains(captured as String)
                (collector as FlowCollector<Any?>).emit(contains)
            }
            2 -> {
                // map { list -> ... }
                val items = value as List<*>
                val source = ChunkedListSource(items, 10, captured as DictRecordHost)
                // All chunked results are gathered into this fresh list and emitted as one value.
                val results = ArrayList<Any?>()
                source.collectInto(SettingsCollector(results))
                (collector as FlowCollector<Any?>).emit(results)
            }
            3 -> {
                // filter { event -> ... }
                if (value == Lifecycle.Event.ON_PAUSE) {
                    val speechHost = captured as SpeechController
                    // Pause events caused by a configuration change, such as rotation, are
                    // dropped.
                    if (!AppUtils.findActivity(speechHost.host).isChangingConfigurations) {
                        (collector as FlowCollector<Any?>).emit(value)
                    }
                }
            }
            4 -> {
                // forwarding + Throwable catch
                try {
                    (collector as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    val pr = captured as Ref.ObjectRef<Any?>
                    // Records the downstream throwable in the shared ref, then rethrows it
                    // unchanged.
                    pr.element = e
                    throw e
                }
            }
            5 -> {
                // first { predicate }: keep the matching value and abort the flow
                val predicate = collector as suspend (Any?) -> Boolean
                val result = predicate(value)
                if (result) {
                    val pr = captured as Ref.ObjectRef<Any?>
                    pr.element = value
                    // Throwing with this instance as owner stops collection after the first match,
                    // while non-matching values are skipped silently.
                    throw AbortFlowException(this)
                }
            }
            6 -> {
                // onEach { action }
                val action = captured as suspend (Any?) -> Unit
                // The action finishes before the value is forwarded downstream.
                action(value)
                (collector as FlowCollector<Any?>).emit(value)
            }
            else -> {
                // Any state outside 0 to 6, including 7, treats the value as a subscriber count.
                emitStart((value as Number).toInt())
            }
        }
    }

    // Sends START once, as soon as there is a subscriber.
    @Suppress("UNCHECKED_CAST")
    suspend fun emitStart(started: Int) {
        // A count of 0 does nothing, and after the first positive count sets the flag, later
        // counts emit nothing.
        if (started > 0) {
            val br = captured as Ref.BooleanRef
            if (!br.element) {
                br.element = true
                (collector as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }
}
