package app.billing

import android.content.Context
import app.periods.BillingPeriod
import java.io.Serializable
import ru.dravalia.writebyvoice.R

/** A product as the premium sheet (ProductDetailsDialog) shows it; kept in the sheet's arguments. */
sealed interface ProductState : Serializable {
    val productId: String
    val title: String
    val description: String
}

/** A subscription and its offers; no offers yet while the details have not come. */
data class SubscriptionProduct(
    override val productId: String,
    override val title: String,
    override val description: String,
    val offers: List<Offer>,
) : ProductState

/** A one-time product and its formatted price. */
data class OneTimeProduct(
    override val productId: String,
    override val title: String,
    override val description: String,
    val price: String,
) : ProductState {
    val id: String
        get() = productId
}

/** A price as Play formats it, and the period it repeats in (none for a one-off). */
data class Price(val formatted: String, val period: BillingPeriod?) : Serializable

/** An offer of a subscription: [token] starts its purchase, [phases] in the order they run. */
data class Offer(
    val token: String,
    val title: String,
    val price: Price,
    val phases: List<PricingPhase>,
) : Serializable {
    val id: String
        get() = token
}

sealed interface PricingPhase : Serializable

data class PaidPricingPhase(val price: Price) : PricingPhase

data object FreePricingPhase : PricingPhase

/**
 * The sheet's state of what BillingManager published: a subscription offer is titled by its
 * period, priced once, and runs its free trial (FreeTrial tag) before the paid phase.
 */
fun ProductInfo.toProductState(context: Context): ProductState = when (this) {
    is InappProductInfo -> OneTimeProduct(id, name, description, price)
    is SubscriptionProductInfo -> SubscriptionProduct(id, name, description, offers.map { offer ->
        val phases = offer.tags.filterIsInstance<FreeTrial>().map { FreePricingPhase } +
            PaidPricingPhase(Price(offer.price, offer.period))
        Offer(offer.offerToken, formatPeriod(offer.period, context), Price(offer.price, null), phases)
    })
}

/** The longest unit of [period] with its count, e.g. "1 month". */
fun formatPeriod(period: BillingPeriod, context: Context): String {
    val res = context.resources
    return when {
        period.years > 0 -> res.getQuantityString(R.plurals.premium_years, period.years, period.years)
        period.months > 0 -> res.getQuantityString(R.plurals.premium_months, period.months, period.months)
        period.weeks > 0 -> res.getQuantityString(R.plurals.premium_weeks, period.weeks, period.weeks)
        else -> res.getQuantityString(R.plurals.premium_days, period.days, period.days)
    }
}
