/*
 * Turns the view model's stateFlow, passed through FlowTransform with the argument 10, into a
 * state held in viewModelScope via FlowCalls.stateIn. On the first entry, with label 0, it builds
 * the source and calls stateIn. If that suspends, the resume enters with label 1 and returns the
 * delivered value, or rethrows its failure.
 */
package app.nav

import androidx.lifecycle.viewModelScope
import flowops.FlowTransform
import flows.FlowCalls
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class LoadStateCoroutine(val viewModel: NavViewModel, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion),
    Function2<Any?, Continuation<Any?>, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadStateCoroutine(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as LoadStateCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
            }

            1 -> {
                return result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val source = FlowTransform(viewModel.stateFlow, 10)

        val scope = viewModel.viewModelScope

        // Must be set before stateIn, or a resume would rerun the setup and call stateIn again.
        label = 1
        val tmp5 = FlowCalls.stateIn(source, scope, this)

        if (tmp5 === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return tmp5
    }
}
