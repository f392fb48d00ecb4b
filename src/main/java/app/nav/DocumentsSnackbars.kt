@file:JvmName("DocumentsSnackbars")

package app.nav

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import ru.dravalia.writebyvoice.R

/**
 * Tells on [anchor] that a document was deleted, with an Undo action that runs [undo] in
 * [fragment]'s scope (StateCollectCoroutine).
 */
fun showUndoSnackbar(anchor: View, fragment: Fragment, undo: suspend () -> Unit): Snackbar {
    val snackbar = Snackbar.make(anchor, R.string.drawer_doc_deleted, Snackbar.LENGTH_LONG)
    snackbar.setAction(R.string.compose_undo) { fragment.lifecycleScope.launch { undo() } }
    snackbar.show()
    return snackbar
}
