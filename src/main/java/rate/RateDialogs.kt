@file:JvmName("RateDialogs")

package rate

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.rate.RateHelper
import app.rate.RateHelperOwner
import app.rate.ShowRateDialogContinuation

/** The tag the rate dialog is shown under. */
const val RATE_DIALOG_TAG = "tech.dravalia.common.rate.RateDialogFragment"

/**
 * Shows the rate dialog for an ask that [helper]'s rule posted on one of its limiters, unless it is no
 * longer required: the user has rated meanwhile, or the dialog is already on screen (restored, or
 * shown for the other limiter's ask). The ask is taken off both limiters first, so that it is not
 * replayed when the activity resumes again.
 */
fun AppCompatActivity.showRateDialogIfRequired(helper: RateHelper) {
    helper.syncLimiter.resetReplayCache()
    helper.asyncLimiter.resetReplayCache()
    if (!helper.showFallback || supportFragmentManager.findFragmentByTag(RATE_DIALOG_TAG) != null) return
    // Its body never suspends, so the dialog is shown before invoke returns.
    ShowRateDialogContinuation(this, null).invoke(Unit, null)
}

/**
 * The rate dialog's Rate button (app.nav.DialogClickListener 5): the user is not asked again (the
 * fallback flag goes off), and the store page of this app opens.
 */
fun rateApp(fragment: Fragment) {
    val activity = fragment.requireActivity()
    ((activity as? RateHelperOwner)?.rateHelper as? RateHelper)?.showFallback = false
    openStorePage(activity)
}

/** Opens the store page of [packageName] (by default this app's); nothing happens when no app can show it. */
fun openStorePage(context: Context, packageName: String = context.packageName) {
    val url = "https://play.google.com/store/apps/details?id=" + packageName
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // no store app and no browser
    }
}
