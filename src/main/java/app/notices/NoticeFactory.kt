package app.notices

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import ru.dravalia.writebyvoice.R

/** The editor's short notices. */
object NoticeFactory {
    /** Shows on [anchor] that the text changed, with an Undo button that runs [undo]. */
    @JvmStatic
    fun showUndo(anchor: View, undo: View.OnClickListener): Snackbar {
        val snackbar = Snackbar.make(anchor, R.string.intedit_text_changed, Snackbar.LENGTH_LONG)
            .setAction(R.string.compose_undo, undo)
        snackbar.show()
        return snackbar
    }

    /** Takes down the snackbar of [handle], if it is still there, when [lifecycle] is destroyed. */
    @JvmStatic
    fun dismissOnDestroy(lifecycle: Lifecycle, handle: WeakReference<Snackbar>) {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this)
                    handle.get()?.dismiss()
                }
            }
        })
    }
}
