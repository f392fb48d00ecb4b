/*
 * Runs collectRecState with the host, its rec settings and the controller's workflow state, and
 * returns when that call returns.
 */
package app.rec

import kotlinx.coroutines.CoroutineScope

class CollectRecStateJob(private val host: RecHost, private val stateHolder: RecWorkflowController) {
    suspend operator fun invoke(scope: CoroutineScope) {
        collectRecState(host, host.recSettings, stateHolder.workflowState)
    }
}
