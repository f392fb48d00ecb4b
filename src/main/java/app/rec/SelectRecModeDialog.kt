/*
 * Shows a dialog where the user picks a recognition mode, with a mode selector kept in sync with
 * the host's current mode and message text while the dialog is started. The host is looked up on
 * each access, from the parent fragment or, if there is none, from the activity.
 */
package app.rec

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialogs.WorkflowHost
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.dravalia.writebyvoice.R
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import widget.ModeSelectorView

class SelectRecModeDialog : DialogFragment() {
    /**
     * Lazy, so the host's message state is read once, on first use inside onCreateDialog, when the
     * fragment is already attached.
     */
    private val hostLazy =
        lazy {
            host.messageState
        }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val selectRecModeView =
            layoutInflater.inflate(R.layout.rec_view_select_rec_mode, null)
        val modeSelector = ModeSelectorView(selectRecModeView) { mode ->
            host.setRecMode(mode)
        }
        val messages = hostLazy.value.map { it.text }
        lifecycle.coroutineScope.launch {
            // repeatOnLifecycle stops collecting when the lifecycle drops below STARTED and
            // restarts it on return, so the selector gets no updates while the dialog is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                messages.collect { modeSelector.showMessage(it) }
            }
        }
        val recMode = host.recMode
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                recMode.collect { modeSelector.setMode(it) }
            }
        }
        // Mode changes are applied immediately through the selector callback. Opened by a tap on
        // the mic while the mode is asked for, OK also starts dictation in the chosen mode.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.settings_rec_mode)
            .setView(selectRecModeView)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (arguments?.getBoolean(START_DICTATION) == true) {
                    ((parentFragment ?: activity) as WorkflowHost).getExporter()?.applyRecMode(host.recMode.value)
                }
                dismiss()
            }
            .create()
    }
/**
 * The cast throws ClassCastException unless the parent fragment, or the activity when there is no
 * parent, implements ViewHost.
 */
val host: CoroutineScopeLike get() = ((parentFragment ?: activity) as ViewHost).audioState

    companion object {
        /** The argument that makes OK start dictation (RecWorkflowController.maybeStartRecording). */
        const val START_DICTATION = "startDictation"
    }
}
