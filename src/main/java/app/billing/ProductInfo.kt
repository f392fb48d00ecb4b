package app.billing

import app.periods.BillingPeriod

/** Product details as [BillingManager] publishes them. */
sealed interface ProductInfo {
    val id: String
    val name: String
    val description: String
}

/** A one-time product and its formatted price. */
data class InappProductInfo(
    override val id: String,
    override val name: String,
    override val description: String,
    val price: String,
) : ProductInfo

/** A subscription with one offer per base plan. */
data class SubscriptionProductInfo(
    override val id: String,
    override val name: String,
    override val description: String,
    val offers: List<SubscriptionOffer>,
) : ProductInfo

/** An offer: the token for the purchase, the price and period of its last (repeating) phase. */
data class SubscriptionOffer(
    val offerToken: String,
    val price: String,
    val period: BillingPeriod,
    val tags: List<OfferTag>,
)

sealed interface OfferTag

/** A free first phase of [period] before the paid one. */
data class FreeTrial(val period: BillingPeriod) : OfferTag

/** The last phase does not renew. */
data object NonRecurring : OfferTag
