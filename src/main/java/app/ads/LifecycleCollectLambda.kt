/*
 * Collects the host's lifecycle events from LifecycleFlows.events into an AdVisibilityCollector
 * bound to the given ad slot view.
 */
package app.ads

import app.activity.ActionKey
import app.adview.AdSlotView
import app.util.LifecycleFlows

class LifecycleCollectLambda(
    val host: ActionKey,
    val view: AdSlotView
) {
    suspend fun invokeSuspend() {
        val lifecycle = host.lifecycle
        LifecycleFlows.events(lifecycle).collect(AdVisibilityCollector(0, view))
    }
}
