/*
 * Starts a permission workflow for a pair of permissions and arguments. Once the activity has been
 * resumed, continuation decides whether the no-permissions dialog is used. A new AskPermsFragment
 * carrying those values is then added to the activity. The call suspends until that fragment's
 * lifecycle scope job completes, so one workflow runs per call.
 */
package app.perms

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.fragment.FragmentHelper
import kotlinx.coroutines.Job

class PermsResultHandler(
    private val activity: AppCompatActivity,
    private val continuation: (Set<String>, Bundle?) -> Boolean
) {
    suspend operator fun invoke(result: Pair<Set<String>, Bundle?>) {
        val (perms, bundle) = result
        // Waits until the activity is resumed before showing the workflow
        activity.lifecycle.withResumed { }
        val showNoPerms = continuation(perms, bundle)
        val fragmentInstance = AskPermsFragment()
        fragmentInstance.arguments = bundle
        fragmentInstance.perms = HashSet(perms)
        fragmentInstance.showNoPermsDialog = showNoPerms
        FragmentHelper.addFragment(activity, fragmentInstance)
        // Suspends until the workflow fragment's scope has finished
        fragmentInstance.lifecycleScope.coroutineContext[Job]?.join()
    }
}
