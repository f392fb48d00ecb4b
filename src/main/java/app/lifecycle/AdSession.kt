package app.lifecycle

import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import app.host.HostState
import kotlin.jvm.internal.Ref
import ru.dravalia.writebyvoice.R
import ui.bindings.MainLayoutBinding

/**
 * The editor's view controller: what the view-side collectors and listeners of app/lifecycle
 * write to. EditorFragment creates one per view, with the view's binding, the screen's snackbar
 * helper, the view lifecycle and the host (app.host.HostState). It attaches the view's listeners:
 * typing to the document's history (EditHistoryWatcher), undo and redo with auto-repeat on hold,
 * the overflow popup, the drawer button and the pinch zoom of the text size.
 */
class AdSession(
    @JvmField val binding: MainLayoutBinding,
    @JvmField val snackbarHelper: Any?,
    @JvmField val owner: Lifecycle,
    @JvmField val host: Any,
) {
    /**
     * Whether typing in the input view is reported to the document's history. Off while
     * InputTextSetter writes the model's text into the view, so that write is not an edit.
     */
    @JvmField
    var inputListening: Boolean = true

    /** The toolbar's menu item that DocHeaderUpdater enables with the document; none until set. */
    @JvmField
    var menuItem: MenuItem? = null

    /** The host, as ToolbarClickListener names it: undo, redo and the fragment. */
    val controller: HostState
        get() = host as HostState

    /** The overflow popup, built on first open and dismissed with the view. */
    val popupMenu: PopupMenu by lazy { MenuItemProvider(this, 7).invoke() as PopupMenu }

    val copyItem: MenuItem get() = popupMenu.menu.findItem(R.id.composeCopy)
    val cutItem: MenuItem get() = popupMenu.menu.findItem(R.id.composeCut)
    val pasteItem: MenuItem get() = popupMenu.menu.findItem(R.id.composePaste)
    val shareItem: MenuItem get() = popupMenu.menu.findItem(R.id.composeShare)
    val translateItem: MenuItem get() = popupMenu.menu.findItem(R.id.composeTranslate)

    init {
        // One watcher notes the cursor before a change, the other reports the change after it.
        val cursorBefore = Ref.IntRef()
        binding.inputView.addTextChangedListener(EditHistoryWatcher(cursorBefore, this))
        binding.inputView.addTextChangedListener(EditHistoryWatcher(this, cursorBefore))
        binding.firstButton.setOnClickListener(ToolbarClickListener(this, 1))
        // The mic button: a tap dictates in the stored mode (or stops), a hold asks for the mode.
        binding.fab.setOnClickListener(ToolbarClickListener(this, 0))
        binding.fab.setOnLongClickListener {
            controller.onMicClick(true)
            true
        }
        binding.thirdButton.setOnClickListener(ToolbarClickListener(this, 2))
        binding.secondButton.setOnClickListener(ToolbarClickListener(this, 3))
        // Holding undo or redo repeats it: 400 ms at first, each wait 20 ms shorter than the last
        // step, down to 50 ms.
        binding.thirdButton.setOnLongClickListener(
            AcceleratingLongClickListener(400f, binding.thirdButton, MenuItemProvider(this, 0), 50f, 20f),
        )
        binding.secondButton.setOnLongClickListener(
            AcceleratingLongClickListener(400f, binding.secondButton, MenuItemProvider(this, 1), 50f, 20f),
        )
        // The language bar: a tap switches to the next favourite, or opens the language dialog.
        val languageBar = ToolbarActionHandler(this, 0)
        binding.included.root.setOnClickListener { languageBar.invoke(it) }
        binding.toolbar.setNavigationIcon(R.drawable.ic_drawer)
        binding.toolbar.setNavigationContentDescription(R.string.compose_open_drawer)
        binding.toolbar.setNavigationOnClickListener(ToolbarClickListener(this, 4))
        val zoom = ToolbarActionHandler(this, 1)
        binding.zoomLayout.onZoomListener = { zoom.invoke(it) }
    }
}

/** The input view, under the name ToolbarClickListener reads it by (as an EditText, whose text is never null). */
val MainLayoutBinding.composeText: EditText
    get() = inputView
