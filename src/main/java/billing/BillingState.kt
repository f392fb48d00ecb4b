package billing

import android.app.Activity
import app.billing.BillingSource
import app.billing.ProductInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The streams of a [BillingSource] that the activity collects, under the names it collects them
 * by: purchase launches ([sessionId]), the purchase state ([currentSession]), product details
 * ([dataRepository]) and failures ([syncRepository]).
 */
class BillingState(private val source: BillingSource) {
    /** Purchase flows to start with the resumed activity. */
    val sessionId: Flow<suspend (Activity) -> Unit>
        get() = source.purchaseLaunches()

    /** Whether the product is purchased; null while unknown. */
    val currentSession: StateFlow<Boolean?>
        get() = source.isPurchased()

    /** Product details that arrive after a load. */
    val dataRepository: Flow<ProductInfo>
        get() = source.productInfo()

    /** A failed product load or purchase launch. */
    val syncRepository: Flow<Unit>
        get() = source.errors()
}
