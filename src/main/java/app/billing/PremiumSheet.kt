package app.billing

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.events.EventFlow
import java.util.WeakHashMap
import app.events.eventFlow
import ru.dravalia.writebyvoice.R

private val requests = WeakHashMap<Context, EventFlow<Unit>>()

/**
 * The application's requests for the premium sheet from code that has no activity at hand (the
 * document limit's message); MainActivity opens the sheet for each while resumed.
 */
fun premiumRequests(context: Context): EventFlow<Unit> = synchronized(requests) {
    requests.getOrPut(context.applicationContext) { eventFlow(1, true) }
}

/**
 * Opens the premium sheet (the settings' premium header and the document limit's message): it
 * shows its progress until the product details come (BillingManager.loadSubscription), which
 * [showProductInfo] then puts in its place.
 */
suspend fun AppCompatActivity.openPremium() {
    val billing = (this as Host).billing
    val productId = billing.productId as String
    billing.loadSubscription(productId)
    val waiting = SubscriptionProduct(productId, getString(R.string.premium_title), getString(R.string.premium_description), emptyList())
    ProductDialogLauncher(this)(waiting)
}

/** The details that came replace the sheet that waits for them; none is opened otherwise. */
suspend fun AppCompatActivity.showProductInfo(info: ProductInfo) {
    if (supportFragmentManager.findFragmentByTag(ProductDetailsDialog::class.java.name) == null) return
    ProductDialogLauncher(this)(info.toProductState(this))
}
