/*
 * Passes the flow, lifecycle and minimum state to W_2.e, then hands that result with an
 * EditTextFocusLambda for the view to U_2.g.
 */
package app.ui

import android.view.View
import kotlinx.coroutines.flow.Flow

class LifecycleCollector(
    val flow: Flow<Any?>,
    val lifecycle: androidx.lifecycle.z_2,
    val minState: androidx.lifecycle.p_2,
    val view: View,
) {
    suspend operator fun invoke() {
        val gated = androidx.lifecycle.W_2.e(flow, lifecycle, minState)
        l4.U_2.g(gated, EditTextFocusLambda(null, view))
    }
}
