/*
 * Shows an alert saying there is no speech recognition app. Dismissing the alert, by OK or by
 * cancelling, posts an error to the prompt controller of the parent fragment or activity. When
 * some app can handle the voice input settings screen, a second button opens that screen.
 */
package app.rec

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.dravalia.writebyvoice.R

class DefaultNoRecAppDialog : DialogFragment() {
    override fun onCreateDialog(savedState: Bundle?): Dialog = requireContext().let { context ->
        MaterialAlertDialogBuilder(context).apply {
            setTitle(R.string.rec_title_speech_rec)
            setMessage(R.string.rec_no_app)
            // OK goes through onCancel, so pressing OK and cancelling report the same error.
            setPositiveButton(R.string.rec_no_app_ok) { _, _ ->
                onCancel(requireDialog())
            }
            // The settings button is added only when context.canResolve accepts the intent, so it
            // never links to a screen that cannot open.
            Intent(Settings.ACTION_VOICE_INPUT_SETTINGS).takeIf { context.canResolve(it) }?.let { intent ->
                setNeutralButton(R.string.rec_open_settings) { _, _ ->
                    startActivity(intent)
                }
            }
        }.create()
    }

    /**
     * Nothing is posted when requireController is null.
     */
    override fun onCancel(dialog: DialogInterface) {
        host.requireController?.let { controller ->
            controller.fragment.postError(showDebugError("No rec app"))
        }
    }

    /**
     * The host is looked up on each access: the parent fragment if there is one, else the
     * activity. The cast fails if that object is not a Host.
     */
    private val host: Host
        get() = (parentFragment ?: activity) as Host

    interface Host {
        val requireController: RecPromptController?
    }
}
