package perms

import androidx.fragment.app.FragmentActivity
import app.perms.AskPermsFragment
import app.perms.PermsCallback
import app.perms.PermsHostOwner
import app.perms.SetupPerms

/**
 * An activity that runs the app's permission workflow (app/perms): handlePermissionRequest adds
 * AskPermsFragment to it, and the fragment reports to [consentManager] through the request that
 * is running, found by the tag FragmentHelper gives it.
 */
interface PermsHost : SetupPerms, PermsHostOwner {
    override val permsCallback: PermsCallback?
        get() = (this as FragmentActivity).supportFragmentManager
            .findFragmentByTag(AskPermsFragment::class.java.name)
            ?.let(::PermsCallback)
}
