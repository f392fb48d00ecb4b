package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import java.util.concurrent.TimeUnit

/**
 * Run once a postponed fragment is attached: its postponement gets a time limit on the host's
 * handler (twice the editor's 500 ms wait for its first state), so a gate that never opens cannot
 * hold the screen back.
 */
class AttachedAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.postponeEnterTransition(1000L, TimeUnit.MILLISECONDS)
    }
}

/** Runs [action] when [fragment] attaches to [manager], then removes itself. */
class AttachListener(
    private val fragment: Fragment,
    private val action: () -> Unit,
    private val manager: FragmentManager,
) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, attached: Fragment) {
        if (attached == fragment) {
            manager.removeFragmentOnAttachListener(this)
            action()
        }
    }
}
