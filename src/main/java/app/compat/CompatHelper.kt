package app.compat

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.AppUtils

/** Static helpers that MainActivity and AppUtils call; most forward to [AppUtils]. */
object CompatHelper {
    @JvmStatic
    fun isDebuggable(context: Context): Boolean = AppUtils.isDebuggable(context)

    /** The activity's android.R.id.content view. */
    @JvmStatic
    fun contentView(activity: Activity): View = AppUtils.getContentView(activity)

    /** Throws in debuggable builds, does nothing otherwise. */
    @JvmStatic
    fun showDebugError(context: Context, msg: String) = AppUtils.showDebugError(context, msg)

    @JvmStatic
    fun showToast(context: Context, message: String, longDuration: Boolean) =
        AppUtils.showToast(context, message, longDuration)

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    /** Starts [intent]; when no app handles it, the error shows as a toast instead. */
    @JvmStatic
    fun startActivitySafely(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppUtils.showErrorToast(context, e)
        }
    }
}
