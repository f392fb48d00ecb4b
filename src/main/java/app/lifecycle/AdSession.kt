package app.lifecycle

import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

/**
 * The editor's view controller: what the view-side collectors and listeners of app/lifecycle
 * write to. EditorFragment creates one per view, with the view's binding (a MainLayoutBinding),
 * the screen's snackbar helper, the view lifecycle and the host (app.host.HostState). Callers
 * cast binding and host to their types, as they did with the original generic controller.
 */
class AdSession(
    @JvmField val binding: ViewBinding,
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
}
