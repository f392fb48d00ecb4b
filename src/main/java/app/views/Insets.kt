/*
 * Pads a view's bottom by the navigation bar's height on every inset pass.
 */
package app.views

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.billing.DialogViewSetup

/** The sheet keeps its content above the navigation bar (DialogViewSetup.WINDOW_INSETS). */
fun applyInsets(view: View, setup: DialogViewSetup) {
    // Read once, so each pass adds the inset to the original padding instead of growing it
    // further.
    val bottom = view.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        v.updatePadding(bottom = bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        insets
    }
}
