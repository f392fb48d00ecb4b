/*
 * Requests a set of permissions and reports their grant state. On first creation it either reports
 * at once, when every permission is already held, or launches the system multi-permission request
 * with PermsResultCallback. Reporting removes the fragment, reads the host's permsCallback, and
 * maps each permission to whether it is granted. Through the callback owner's SetupPerms host, it
 * sets permsHandled on the consent manager and then posts the map with the fragment arguments.
 */
package app.perms

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.Fragment
import app.fragment.FragmentHelper
import app.ui.AppUtils

class AskPermsFragment : Fragment(), PermsHost {

    var perms: HashSet<String> by fragmentArgument(this)
    var showNoPermsDialog: Boolean by fragmentArgument(this)

    private val permsLauncher =
        registerForActivityResult(RequestMultiplePermissions(), PermsResultCallback(this))
    override val noPermsDialog = ValueHolder(this)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A non-null bundle means the fragment is being recreated, so the request is not launched
        // again.
        if (bundle == null) {
            requestPerms()
        }
    }

    fun requestPerms() {
        val context = requireContext()
        if (AppUtils.hasPermissions(context, perms)) {
            reportPermsState()
        } else {
            val permsList = perms.toTypedArray()
            permsLauncher.launch(permsList)
        }
    }

    fun reportPermsState() {
        FragmentHelper.removeFragment(this)
        val host = (parentFragment ?: activity) as PermsHostOwner
        // With no callback registered, the fragment is still removed, but nothing is reported.
        val callback = host.permsCallback ?: return
        // Grant state of every requested permission
        val permsData = perms.associateWith { x ->
            val context = requireContext()
            AppUtils.hasPermissions(context, listOf(x))
        }
        (callback.owner as AskPermsFragment).run {
            FragmentHelper.removeFragment(this)
            val consentManager =
                ((parentFragment ?: activity) as SetupPerms).consentManager
            consentManager.permsHandled.value = Unit
            consentManager.permsResult.value = Pair(permsData, arguments)
        }
    }
}
