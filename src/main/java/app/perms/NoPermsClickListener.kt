package app.perms

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The buttons of DefaultNoPermsDialog. Mode 0 (OK) and mode 1 (more info) both end the request with
 * the current grant state; mode 1 first opens this app's system settings page, where the
 * permissions can be granted.
 */
class NoPermsClickListener(private val dialog: DefaultNoPermsDialog, private val mode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        if (mode == 1) {
            val context = dialog.requireContext()
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            )
            if (intent.resolveActivity(context.packageManager) != null) {
                dialog.startActivity(intent)
            }
        }
        dialog.onCancel(dialog.requireDialog())
    }
}
