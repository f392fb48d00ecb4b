/*
 * Adapts a parameterless suspend block to a scope-taking signature, ignoring the scope.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class SuspendInvokeContinuation(
    private val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
