package app.billing

import android.app.Activity
import app.events.EventFlow
import kotlinx.coroutines.flow.StateFlow

/** Play Billing as the app uses it; [BillingManager] holds it. */
interface BillingSource {
    /** Whether the product is purchased: null until a purchase query succeeds, so null means unknown. */
    fun isPurchased(): StateFlow<Boolean?>

    /** Product details loaded by [loadSubscription]. */
    fun productInfo(): EventFlow<ProductInfo>

    /** A failed product load or purchase launch. */
    fun errors(): EventFlow<Unit>

    /** Purchase flows to start; each needs a resumed activity. */
    fun purchaseLaunches(): EventFlow<suspend (Activity) -> Unit>

    fun loadSubscription(subId: String)

    fun buyInapp(inappId: String)

    fun buySubscription(subId: String, offerToken: String)
}
