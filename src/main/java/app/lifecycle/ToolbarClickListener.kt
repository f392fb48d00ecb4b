package app.lifecycle

import android.content.ClipboardManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.context

/**
 * The action picks the behaviour: 0 mic, 1 popup menu, 2 undo, 3 redo, 4 open drawer. Any other
 * value would toggle listening (that branch waits in a comment below).
 */
class ToolbarClickListener(
    private val owner: AdSession,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> owner.controller.onMicClick(false)
            1 -> {
                val binding = owner.binding
                // Item states are recomputed on every open, because the text and clipboard can
                // change between opens.
                owner.copyItem.setEnabled(binding.composeText.text.length > 0)
                val pasteItem = owner.pasteItem
                val clipboard = ContextCompat.getSystemService(binding.context, ClipboardManager::class.java)
                // Paste is available only for plain text or HTML clips
                val hasText = if (clipboard != null && clipboard.hasPrimaryClip()) {
                    // A missing clip description counts as no text.
                    clipboard.primaryClipDescription?.hasMimeType("text/plain") == true ||
                        clipboard.primaryClipDescription?.hasMimeType("text/html") == true
                } else {
                    false
                }
                pasteItem.setEnabled(hasText)
                val composeText = binding.composeText
                owner.cutItem.setEnabled(composeText.text.length > 0)
                // Share and translate need non-blank text. Copy and cut only need it non-empty.
                owner.shareItem.setEnabled(!composeText.text.isBlank())
                owner.translateItem.setEnabled(!composeText.text.isBlank())
                owner.popupMenu.show()
            }
            2 -> owner.controller.undo()
            3 -> owner.controller.redo()
            4 -> {
                val fragment = owner.controller.fragment
                // The parent fragment is used if there is one, else the activity. Whichever it is
                // must implement EditorFragment.Host or the cast throws.
                val host = (fragment.parentFragment ?: fragment.activity) as EditorFragment.Host
                // Without a drawer binding the click does nothing.
                host.drawerBinding?.let { drawerBinding ->
                    val layout = drawerBinding.views.drawerLayout
                    layout.openDrawer(GravityCompat.START)
                }
            }
            /* Listening on and off waits for app.voice's FeatureState and a mic-button holder (fragment.micButton):
            else -> {
                val micButton = owner.controller.fragment.micButton
                val fragment = micButton.fragment
                // Stops while listening. Otherwise it starts only when the mic feature is Enabled.
                if (fragment.speech().isListening.state.value) {
                    fragment.speech().stop()
                } else if (micButton.availability.state.value == FeatureState.Enabled) {
                    C_2.k(micButton.target)
                }
            }
            */
        }
    }
}
