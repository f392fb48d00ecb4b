/*
 * Reacts once to the navigation drawer closing. It detaches itself and finds the host activity of
 * the navigation fragment. When the fragment in the activity's content container is resumed and
 * shows no dialog, it applies a FragmentAction to it. Whatever the outcome of that check, it then
 * performs the app's pending action.
 */
package app.nav

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.google.android.gms.internal.ads.Ad
import common.Ui
import core.FragmentAction
import refs.FragmentRef
import ru.dravalia.writebyvoice.MainActivity
import util.Extensions
import views.LayoutRefs

class DrawerCloseListener(
    val views: LayoutRefs,
    val fragmentRef: FragmentRef
) : DrawerLayout.SimpleDrawerListener() {

    /**
     * Callback for when a drawer is closed.
     *
     * @param drawerView The drawer view.
     */
    override fun onDrawerClosed(drawerView: View) {
        // Runs only once
        ((views.content as Ad).C as DrawerLayout).removeDrawerListener(this)

        val fragment = fragmentRef.fragment as NavFragment

        // The parent fragment wins over the activity; if both are null the lookup throws rather
        // than continuing.
        val args = fragment.parentFragment ?: fragment.activity
            ?: throw NullPointerException("null cannot be cast to non-null type ru.dravalia.writebyvoice.nav.NavFragment.Host")

        val activity = (args as NavFragment.Host) as MainActivity

        val businessFragment = Ui.fragmentManager(activity).findFragmentById(activity.contentId())

        val transaction = FragmentAction(0, activity)

        // A missing, paused or dialog-covered fragment only skips the FragmentAction, not the
        // pending action below.
        if (businessFragment != null) {

            if (businessFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {

                // Skipped while a dialog is shown over the fragment
                val flag = businessFragment.childFragmentManager.fragments.none { it is DialogFragment }

                if (flag) {
                    transaction.invoke(businessFragment)
                }
            }
        }
        val pendingAction = fragment.app().services.pendingAction()

        Extensions.perform(pendingAction)
    }
}
