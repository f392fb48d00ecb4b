package app.perms

import androidx.activity.result.ActivityResultCallback

/**
 * The system's answer to AskPermsFragment's request. With nothing denied, or when the request
 * asked for no explanation, the state is reported at once; otherwise DefaultNoPermsDialog lists the
 * denied permissions first and reports when it closes.
 */
class PermsResultCallback(private val fragment: AskPermsFragment) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val denied = result.filterValues { !it }.keys
        if (denied.isNotEmpty() && fragment.showNoPermsDialog) {
            val dialog = DefaultNoPermsDialog()
            dialog.arguments = androidx.core.os.bundleOf("perms" to HashSet(denied))
            dialog.show(fragment.childFragmentManager, DefaultNoPermsDialog::class.java.name)
            return
        }
        fragment.reportPermsState()
    }
}
