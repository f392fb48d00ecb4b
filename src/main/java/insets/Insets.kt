package insets

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.InsetsApplyFunction
import app.ui.InsetsListener
import valnodex.PatternHolder

/**
 * Makes [block] this view's window insets listener (it replaces any earlier one); the insets it
 * returns are what the framework passes on.
 */
fun <V : View> V.doOnApplyInsets(block: (V, WindowInsetsCompat) -> WindowInsetsCompat) {
    val view = this
    ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
        val platformInsets = insets.toWindowInsets()
        block(view, if (platformInsets != null) WindowInsetsCompat.toWindowInsetsCompat(platformInsets) else insets)
    }
}

/**
 * The content view's insets: left and right system bar and cutout insets pad it, top and bottom go
 * to its children, and nothing passes on afterwards (InsetsApplyFunction).
 */
fun applyContentInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
    InsetsApplyFunction(2).invoke(view, insets) as WindowInsetsCompat

/**
 * The banner's parent lets its other children go edge-to-edge under the banner: the banner gets
 * the insets as they arrived; while it is visible the other children get them without the bottom
 * inset (the banner covers it). Nothing passes on afterwards.
 */
fun applyBannerInsets(view: ViewGroup, insets: WindowInsetsCompat, bannerAdView: View): WindowInsetsCompat {
    ViewCompat.dispatchApplyWindowInsets(bannerAdView, insets)
    var childInsets = insets
    if (bannerAdView.visibility == View.VISIBLE) {
        // 143 = system bars, ime and display cutout
        val systemInsets = insets.getInsets(143)
        childInsets = WindowInsetsCompat.Builder(insets)
            .setInsets(143, Insets.of(systemInsets.left, systemInsets.top, systemInsets.right, 0))
            .build()
    }
    for (child in view.children) {
        if (child != bannerAdView) ViewCompat.dispatchApplyWindowInsets(child, childInsets)
    }
    return WindowInsetsCompat.CONSUMED
}

/**
 * Passes this view's insets of [typeMask] to [rule] (called with the view and the Insets) each time
 * they change; the window insets pass on unchanged (InsetsListener).
 */
fun View.applyInsetsPadding(typeMask: Int, rule: (Any?, Any?) -> Any?) {
    val listener = InsetsListener(typeMask, PatternHolder(), rule)
    doOnApplyInsets { view, insets -> listener.invoke(view, insets) as WindowInsetsCompat }
}

/**
 * While [lifecycle] is alive, watches whether the soft keyboard is shown over this view; once it has
 * been hidden for [delayMillis], the focused view under this one loses its focus (so the editor's
 * cursor goes with the keyboard).
 */
fun View.observeKeyboard(lifecycle: Lifecycle, delayMillis: Long) {
    val root = this
    var keyboardShown = false
    val clearFocus = Runnable { root.findFocus()?.clearFocus() }
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val shown = ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        if (shown != keyboardShown) {
            keyboardShown = shown
            root.removeCallbacks(clearFocus)
            if (!shown) root.postDelayed(clearFocus, delayMillis)
        }
    }
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            root.removeCallbacks(clearFocus)
            root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    })
}
