package app.ui

import android.view.View

/**
 * Sends the initial value, registers the global layout listener and suspends with the
 * callback that removes it.
 */
class ViewLayoutWaiter(
    val view: View,
    val attached: Boolean,
) {
    suspend operator fun invoke(consumer: k4.t_2) {
        val impl = consumer as k4.s_2
        val cancellable = com.google.android.gms.internal.play_billing.C_2.K(view, attached)
        // Sent before registration, so the consumer has a value before any layout pass.
        impl.s(cancellable)
        val listener = GlobalLayoutCallback(impl, view, attached)
        val observer = view.viewTreeObserver
        observer.addOnGlobalLayoutListener(listener)
        // Removal uses the observer captured here.
        a.a_2.h(impl, ListenerRemover(observer, view, listener, 2))
    }
}
