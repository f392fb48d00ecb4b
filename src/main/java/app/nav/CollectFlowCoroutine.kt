/*
 * Builds a state from the view model's primaryFlow and secondaryFlow, combined through
 * CombineSources, by passing the combined flow and viewModelScope to FlowCalls.stateIn.
 * invokeSuspend runs in two steps keyed by label. On the first entry it sets up the flow and calls
 * stateIn. If that call suspends, the later resume returns the delivered value directly.
 */
package app.nav

import androidx.lifecycle.viewModelScope
import flows.FlowCalls
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class CollectFlowCoroutine(
    val viewModel: NavViewModel,
    completion: Continuation<Any?>?
) :
    SuspendLambda(2, completion),
    Function2<Any?, Continuation<Any?>, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CollectFlowCoroutine(viewModel, completion as Continuation<Any?>)
    }

    /** @suppress */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as CollectFlowCoroutine).invokeSuspend(Result.success(Unit))
    }

    /** @suppress */
    override fun invokeSuspend(p0: Result<Any?>): Any? {
        when (label) {
            0 -> {
                p0.getOrThrow()
            }

            1 -> {
                return p0.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val transform = CombineSources(viewModel, null)

        val n = combine(
            viewModel.primaryFlow,
            viewModel.secondaryFlow,
            transform as suspend (Any?, Any?) -> Any?
        )

        val scope = viewModel.viewModelScope

        // Set before stateIn so that a resume after suspension takes the label 1 branch and only
        // unwraps the result.
        label = 1
        val tmp5 = FlowCalls.stateIn(n, scope, this)

        if (tmp5 === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return tmp5
    }
}
