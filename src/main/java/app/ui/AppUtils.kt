/*
 * Holds stateless helpers for UI code: deriving a coroutine scope, turning errors into debug-only
 * crashes, pixel and text formatting, resolving the activity, context or fragment manager behind
 * an Activity or Fragment, permission and label lookups, a device hash, and toasts. Debug errors
 * flow from showDebugError through reportError, which asks isDebuggable whether to rethrow.
 * setKeepScreenOn depends on findActivity, and every toast helper ends in showToast. The only
 * shared state is sTypedValue.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.compat.CompatHelper
import java.security.MessageDigest
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

object AppUtils {
    /**
     * One mutable instance exposed as a static field, so each caller that fills it overwrites what
     * an earlier caller left there.
     */
    @JvmField
    val sTypedValue = TypedValue()

    /** Creates a scope on the same context whose job is a child of the scope's job. */
    @JvmStatic
    fun childScope(scope: CoroutineScope): CoroutineScope {
        val context = scope.coroutineContext
        val parent = scope.coroutineContext[Job]
        // Adding a SupervisorJob replaces the copied Job, so a failing child of the new scope
        // cancels neither its siblings nor the parent, while cancelling the parent still cancels
        // it. With no Job in the scope, parent is null and the new job has no parent.
        return CoroutineScope(context + SupervisorJob(parent))
    }

    @JvmStatic
    fun showDebugError(context: Context, msg: String) {
        // Wraps the message in a fresh Exception so debug builds crash here and release builds
        // drop it.
        reportError(context, Exception(msg))
    }

    /** Rethrows [e] in debuggable builds, ignores it otherwise. */
    @JvmStatic
    fun reportError(context: Context, e: Throwable) {
        if (isDebuggable(context)) {
            throw e
        }
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int {
        // Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25, which becomes 26, and 3
        // dp at 1.5 gives 4.5, which becomes 5.
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }

    @JvmStatic
    fun ellipsize(s: String, maxLength: Int): String {
        // The ellipsis comes after maxLength characters, so "abcdef" with 4 gives "abcd…", five
        // characters long.
        return if (s.length > maxLength) s.take(maxLength) + "…" else s
    }

    @JvmStatic
    fun showErrorToast(context: Context, e: Throwable?) {
        val builder = StringBuilder()
        builder.append(context.getString(2131886180))
        // The bracketed message is added only when both the throwable and its message are
        // non-null.
        if (e != null) {
            val message = e.message
            if (message != null) {
                builder.append(" [" + message + ']')
            }
        }
        showToast(context, builder.toString(), false)
    }

    @JvmStatic
    fun lazyValue(s: String): Lazy<Any?> {
        return lazy(ValueInitializer(s))
    }

    @JvmStatic
    fun findActivity(callbacks: ComponentCallbacks): ComponentActivity {
        if (callbacks is Activity) {
            // An Activity that is not a ComponentActivity fails this cast with ClassCastException.
            return callbacks as ComponentActivity
        }
        if (callbacks is Fragment) {
            // requireActivity throws IllegalStateException when the fragment is not attached.
            return callbacks.requireActivity()
        }
        throw IllegalStateException("Can't find activity for $callbacks")
    }

    @JvmStatic
    fun getContentView(activity: Activity): View {
        return activity.findViewById<View>(android.R.id.content)!!
    }

    @JvmStatic
    fun getContext(callbacks: ComponentCallbacks): Context {
        if (callbacks is Activity) {
            return callbacks
        }
        if (callbacks is Fragment) {
            return callbacks.requireContext()
        }
        if (callbacks is Application) {
            return callbacks
        }
        throw IllegalStateException("Can't find context for $callbacks")
    }

    @JvmStatic
    fun getFragmentManager(callbacks: ComponentCallbacks): FragmentManager {
        if (callbacks is FragmentActivity) {
            return callbacks.supportFragmentManager
        }
        if (callbacks is Fragment) {
            // The child manager nests fragments shown through it inside this fragment rather than
            // its activity.
            return callbacks.childFragmentManager
        }
        throw IllegalStateException("Can't find fragment manager for $callbacks")
    }

    @JvmStatic
    fun unwrapCause(e: Throwable): Throwable {
        val cause = e.cause
        // Follows the cause chain to its deepest link, so A caused by B caused by C returns C. A
        // throwable that names itself as cause ends the walk.
        return if (cause == null || cause == e) e else unwrapCause(cause)
    }

    @JvmStatic
    fun getAppLabel(context: Context): String {
        return context.applicationInfo?.loadLabel(context.packageManager)?.toString() ?: context.packageName
    }

    @SuppressLint("HardwareIds", "DefaultLocale")
    @JvmStatic
    fun getDeviceHash(context: Context): String {
        val messageDigest = MessageDigest.getInstance("md5")
        var string: String? = Settings.Secure.getString(context.contentResolver, "android_id")
        if (string == null) {
            // A missing Android ID becomes a fixed word, so every such device yields the same
            // hash.
            string = "emulator"
        }
        val sb = StringBuilder()
        var i = 0
        for (b in messageDigest.digest(string.toByteArray(Charsets.UTF_8))) {
            i++
            if (i > 1) {
                sb.append("")
            }
            // Each digest byte becomes two uppercase hex digits, giving 32 characters for the
            // 16-byte MD5 digest.
            sb.append(String.format("%02X", b))
        }
        return sb.toString()
    }

    @JvmStatic
    fun getPermissionLabel(context: Context, perm: String): String {
        return try {
            var label = context.packageManager.getPermissionInfo(perm, 0).loadLabel(context.packageManager).toString()
            if (label.isNotEmpty()) {
                // Capitalizes only the first character, so "read contacts" becomes "Read
                // contacts". An unknown permission returns its own name from the catch.
                label = label[0].toString().uppercase(Locale.ROOT) + label.substring(1)
            }
            label
        } catch (e: PackageManager.NameNotFoundException) {
            perm
        }
    }

    @JvmStatic
    fun hasPermissions(context: Context, perms: Collection<String>): Boolean {
        // Duplicates are dropped first. The loop stops at the first permission not granted, and an
        // empty collection returns true.
        val it = perms.toSet().iterator()
        while (it.hasNext()) {
            if (CompatHelper.checkSelfPermission(context, it.next()) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun isDebuggable(context: Context): Boolean {
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    @JvmStatic
    fun setKeepScreenOn(callbacks: ComponentCallbacks, keepOn: Boolean) {
        // Callbacks that are neither an Activity nor a Fragment throw here.
        val window = findActivity(callbacks).window
        if (keepOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    @JvmStatic
    fun showToast(context: Context, message: String, longDuration: Boolean) {
        Toast.makeText(context, message, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showStringToast(context: Context, resId: Int) {
        showToast(context, context.getString(resId), false)
    }
}
