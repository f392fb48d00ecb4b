package app.ui

import androidx.drawerlayout.widget.DrawerLayout
import app.di.TaskFactory

/**
 * Registers the drawer listener and suspends with the callback that removes it.
 */
class DrawerCloseWaiter(val layout: DrawerLayout) {
    suspend operator fun invoke(consumer: k4.t_2) {
        val listener = ConsumerRunnable(consumer)
        layout.a(listener)
        // Passes this listener instance, since removal needs the one that was added.
        a.a_2.h(consumer, TaskFactory(layout, 4, listener))
    }
}
