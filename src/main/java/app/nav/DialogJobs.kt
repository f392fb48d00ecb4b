@file:JvmName("DialogJobs")

package app.nav

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs [block] on the main thread each time [dialog] is shown, when its views exist (appcompat
 * 1.3's AlertDialog has no lifecycle to launch in).
 */
fun launchWhenShown(dialog: Dialog, block: suspend () -> Unit) {
    dialog.setOnShowListener { CoroutineScope(Dispatchers.Main.immediate).launch { block() } }
}
