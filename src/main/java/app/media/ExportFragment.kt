package app.media

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.argsupport.argument
import app.values.ArgumentValue
import app.ui.AppUtils
import ru.dravalia.writebyvoice.R
import java.io.IOException
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

/**
 * A fragment without a view that saves [text] to a file the user picks (the system's create
 * document screen, offering [fileName] with [mimeType]), then removes itself. Success shows a
 * toast; an IOException is reported.
 */
class ExportFragment : Fragment() {
    @JvmField
    val fileNameArg: ArgumentValue<String> = argument<String>(this).provideDelegate(this, PROPERTIES[0])

    @JvmField
    val textArg: ArgumentValue<String> = argument<String>(this).provideDelegate(this, PROPERTIES[1])

    @JvmField
    val mimeTypeArg: ArgumentValue<String> = argument<String>(this).provideDelegate(this, PROPERTIES[2])

    val fileName: String get() = fileNameArg.getValue(this, PROPERTIES[0])
    val text: String get() = textArg.getValue(this, PROPERTIES[1])
    val mimeType: String get() = mimeTypeArg.getValue(this, PROPERTIES[2])

    private lateinit var picker: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mime = mimeType
        picker = registerForActivityResult(object : ActivityResultContracts.CreateDocument() {
            override fun createIntent(context: android.content.Context, input: String) =
                super.createIntent(context, input).setType(mime)
        }) { uri: Uri? ->
            // A cancelled pick gives no uri: nothing is written, and the fragment goes away.
            if (uri == null) remove() else lifecycleScope.launch { UriStreamLoader(this@ExportFragment, uri).load() }
        }
        // Launched once; after recreation the pending result comes back to the new picker.
        if (savedInstanceState == null) picker.launch(fileName)
    }

    /** The outcome of the write: the fragment is removed either way. */
    fun onExportResult(result: Result<Unit>) {
        val context = requireContext()
        remove()
        if (result.isSuccess) {
            Toast.makeText(context, EXPORT_DONE, Toast.LENGTH_SHORT).show()
        }
        val cause = result.exceptionOrNull()
        if (cause is IOException) {
            AppUtils.showErrorToast(context, cause)
        }
    }

    private fun remove() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        /** The argument properties: file name, text, MIME type, in that order. */
        @JvmField
        val PROPERTIES: Array<KProperty<*>> = arrayOf(ExportFragment::fileName, ExportFragment::text, ExportFragment::mimeType)

        /** The same properties under the name Java callers (ExportDocumentCoroutine) read. */
        @JvmField
        val `$$delegatedProperties`: Array<KProperty<*>> = PROPERTIES

        /** The toast after a successful write (WorkflowCoroutine shows it as R.string.backup_saved). */
        private val EXPORT_DONE = R.string.backup_saved
    }
}
