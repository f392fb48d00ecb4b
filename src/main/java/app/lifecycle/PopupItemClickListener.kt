/*
 * Handles taps on the editor's overflow popup, each item acting on the input view's current text.
 * Copy and cut put all of it on the clipboard, and cut then empties the view. Share and the info
 * dialog run in the view lifecycle's coroutine scope. Ids not handled here return false.
 */
package app.lifecycle

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import app.compat.CompatHelper
import app.ui.ShareIntents
import kotlinx.coroutines.launch
import ru.dravalia.writebyvoice.R

/**
 * The editor's overflow popup (menu compose_popup): copy, cut and paste through the clipboard,
 * share and translate the text, and the document info dialog.
 */
class PopupItemClickListener(private val session: AdSession) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val input = session.binding.inputView
        val context = input.context
        // Read once, before the when, so cut copies the text before the view is emptied.
        val text = input.text.toString()
        val fragment = session.controller.fragment as EditorFragment
        when (item.itemId) {
            R.id.composeCopy -> copy(text)
            R.id.composeCut -> {
                copy(text)
                // Through the view, so the cut is an edit of the history like typing.
                input.setText("")
            }
            // The view's own paste inserts at the cursor, so the history watchers see it like
            // typing.
            R.id.composePaste -> input.onTextContextMenuItem(android.R.id.paste)
            R.id.composeShare -> session.owner.coroutineScope.launch {
                // The file is named after the toolbar title: "Notes" gives "Notes.txt".
                ShareIntents.shareText(fragment.requireActivity(), text, "${session.binding.toolbar.title}.txt")
            }
            R.id.composeTranslate -> CompatHelper.startActivitySafely(
                context,
                Intent(Intent.ACTION_TRANSLATE).putExtra(Intent.EXTRA_TEXT, text),
            )
            R.id.composeInfo -> session.owner.coroutineScope.launch {
                RecordLoader(fragment.sessionState).load()
            }
            else -> return false
        }
        return true
    }

    private fun copy(text: String) {
        val input = session.binding.inputView
        // When no clipboard service is returned, nothing is copied.
        ContextCompat.getSystemService(input.context, ClipboardManager::class.java)
            ?.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
