package billing

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.billing.ProductInfo
import app.billing.SuspendInvoker
import app.billing.showProductInfo
import com.google.android.material.snackbar.Snackbar
import ru.dravalia.writebyvoice.R

private const val TAG = "Billing"

/** Starts a purchase flow ([BillingState.sessionId]) with this activity; collected while resumed. */
suspend fun AppCompatActivity.onSessionId(launch: suspend (Activity) -> Unit) {
    SuspendInvoker(this)(launch)
}

/**
 * The purchase state ([BillingState.currentSession]): null while unknown (no billing service, a
 * failed query), which counts as unpaid. What paid removes reads recordHistory.isPurchased() itself.
 */
fun AppCompatActivity.onCurrentSession(purchased: Boolean?) {
    Log.i(TAG, "Purchased: $purchased")
}

/**
 * Product details that arrived ([BillingState.dataRepository]); collected while resumed. The
 * premium sheet that waits for them shows them (app.billing.showProductInfo).
 */
suspend fun AppCompatActivity.onDataRepository(info: ProductInfo) {
    Log.i(TAG, "Product details: ${info.id}")
    showProductInfo(info)
}

/** Tells that a product load or purchase launch failed ([BillingState.syncRepository]). */
fun AppCompatActivity.showSyncMessage(error: Unit, durationMs: Int) {
    val content = checkNotNull(findViewById<View>(android.R.id.content))
    Snackbar.make(content, R.string.billing_error, durationMs).show()
}
