/*
 * Collects a flow into a button for as long as a lifecycle stays at or above a given state, as the
 * body of a coroutine. invoke builds a fresh copy through create and starts it at once.
 * invokeSuspend wraps the flow with flowWithLifecycle and runs it through FlowCalls.collectLatest
 * with a ButtonStateUpdate bound to the button. The label field records whether the body is
 * starting or resuming after that call suspended.
 */
package app.nav

import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import flows.FlowCalls
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow

/** Keeps [button] in step with [flow] while [lifecycle] is at least in [state]. */
internal class ButtonStateCollector(
    val flow: Flow<Any?>,
    val lifecycle: Lifecycle,
    val state: Lifecycle.State,
    completion: Continuation<Any?>?,
    val button: Button
) : SuspendLambda(2, completion),

    Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * 0 means not started and 1 means resumed after the collection call; any other value makes
     * invokeSuspend throw.
     */
    var label = 0

    /** @suppress */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ButtonStateCollector(flow, lifecycle, state, completion as Continuation<Any?>, button)
    }

    /** @suppress */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ButtonStateCollector).invokeSuspend(Result.success(Unit))
    }

    /** @suppress */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val lifecycleFlow = flow.flowWithLifecycle(lifecycle, state)
                val update = ButtonStateUpdate(null, button)

                label = 1
                if (FlowCalls.collectLatest(lifecycleFlow, update, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
