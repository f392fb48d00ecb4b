package app.perms

import androidx.fragment.app.Fragment

/** The fragment that runs a permission request, as its host knows it. */
class PermsCallback(val owner: Fragment)

/** A host of AskPermsFragment: gives the running request that the fragment's result goes to. */
interface PermsHostOwner {
    val permsCallback: PermsCallback?
}
