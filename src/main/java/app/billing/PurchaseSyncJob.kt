/*
 * Runs each Boolean from receiver through a mode-1 PurchaseCollector, so each one queries
 * purchases into flow.
 */
package app.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PurchaseSyncJob(
    private val receiver: Flow<Boolean>,
    private val config: BillingManager
) {
    suspend operator fun invoke(flow: FlowCollector<Any?>) {
        receiver.collect(PurchaseCollector(flow, config, 1))
    }
}
