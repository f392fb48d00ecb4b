package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Adds and removes the view-less fragments that run the app's permission workflow. */
object FragmentHelper {
    /** Adds [fragment] to the activity without a view, tagged with its class name. */
    @JvmStatic
    fun addFragment(activity: FragmentActivity, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .add(fragment, fragment.javaClass.name)
            .commitAllowingStateLoss()
    }

    /** Removes [fragment] from whichever fragment manager holds it; a detached fragment is left alone. */
    @JvmStatic
    fun removeFragment(fragment: Fragment) {
        if (!fragment.isAdded || fragment.isRemoving) return
        fragment.parentFragmentManager.beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }
}
