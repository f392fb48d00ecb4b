package perms

import android.os.Bundle

/**
 * Who asks for permissions, which decides whether a refusal is explained with DefaultNoPermsDialog
 * before the result is reported.
 */
fun interface PermissionRequester {
    fun showNoPermsDialog(perms: Set<String>, arguments: Bundle?): Boolean

    companion object {
        /** Requests of the activity itself: a refusal is always explained. */
        @JvmField
        val ACTIVITY = PermissionRequester { _, _ -> true }
    }
}
