package app.util

import android.content.Context
import app.billing.Price
import app.billing.formatPeriod
import ru.dravalia.writebyvoice.R

/** The price, and per what period it is paid when it repeats: "$1.99 / 1 month". */
fun formatPrice(price: Price, context: Context): String {
    val period = price.period ?: return price.formatted
    return context.getString(R.string.premium_price_per_period, price.formatted, formatPeriod(period, context))
}
