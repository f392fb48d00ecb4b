package app.actions

import app.billing.Host
import app.billing.OfferItem
import app.billing.OneTimeProduct
import app.billing.ProductDetailsDialog
import app.billing.SubscriptionProduct

/**
 * A tap on an offer of the premium sheet ([kind] 5): a one-time product is bought, a subscription
 * is bought with the offer's token; the purchase flow reaches the activity (launchBillingFlow).
 */
class DialogAction(private val kind: Int, private val dialog: ProductDetailsDialog) : (Any) -> Unit {
    override fun invoke(item: Any) {
        val offer = item as OfferItem
        val billing = ((dialog.parentFragment ?: dialog.activity) as Host).billing
        when (val product = dialog.product) {
            is OneTimeProduct -> billing.buyInapp(product.productId)
            is SubscriptionProduct -> billing.buySubscription(product.productId, offer.id)
        }
    }
}
