/*
 * Adapts values for a downstream collector in one of two modes chosen by mode. Mode 0 turns a
 * nullable purchases result into the product ids of the purchases that PurchaseMatcher accepts for
 * config.context. Any other mode reads each value as a Boolean, queries purchases, and
 * acknowledges each unacknowledged matching purchase when config.enabled is false. It then
 * forwards the query result.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.flow.FlowCollector

class PurchaseCollector(
    private val downstream: FlowCollector<Any?>,
    private val config: BillingManager,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val purchasesResult = value as Result<List<Purchase>>?
                // Keeps the matching purchases and maps them to their product ids
                val resultRefined = purchasesResult?.map { purchases ->
                    purchases.filter { purchase -> PurchaseMatcher.matches(purchase, config.context as String) }
                        .flatMap { purchase -> purchase.products }
                }
                // A null input stays null, and a failed result passes through map unchanged, so
                // the downstream may receive either.
                downstream.emit(resultRefined)
            }

            else -> {
                // With true, the downstream receives null before the fresh query result, so it
                // gets two emissions for that value.
                if (value as Boolean) {
                    downstream.emit(null)
                }
                val purchasesResult = config.queryPurchases()
                purchasesResult.onSuccess { purchases ->
                    for (purchase in purchases) {
                        if (!config.enabled && !purchase.isAcknowledged) {
                            if (PurchaseMatcher.matches(purchase, config.context as String)) {
                                val param = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                                config.billingClient.acknowledgePurchase(param)
                            }
                        }
                    }
                }
                downstream.emit(purchasesResult)
            }
        }
    }
}
