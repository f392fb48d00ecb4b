/*
 * Suspends until Play answers a purchase query for one product type, turning its callback into a
 * return value.
 */
package app.purchases

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The purchases of one product type that Play reports, or null when the query fails. */
suspend fun fetchPurchases(client: BillingClient, productType: String): List<Purchase>? =
    suspendCancellableCoroutine { continuation ->
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        // The answer may come after the caller was cancelled; only an active continuation is
        // resumed.
        client.queryPurchasesAsync(params) { result, purchases ->
            if (continuation.isActive) {
                // Any code but OK gives null rather than an empty list, so failure differs from
                // having no purchases.
                continuation.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases else null)
            }
        }
    }
