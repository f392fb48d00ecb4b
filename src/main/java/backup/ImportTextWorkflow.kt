package backup

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.nav.DocumentsFragment
import app.ui.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import work.ImportTextCoroutine
import java.io.IOException

/**
 * The open workflow of an import: a fragment without a view, a child of the documents screen,
 * that lets the user pick a file (the system's open-document screen) and reads its text. With the
 * result (WorkflowCoroutine 3) it removes itself; the text goes to ImportTextCoroutine on
 * Dispatchers.IO in the documents model's scope, and an IOException or OutOfMemoryError (the
 * whole text is held as one String) is shown. A cancelled pick only removes the fragment.
 */
class ImportTextWorkflow : Fragment() {
    private lateinit var picker: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        picker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri == null) remove() else lifecycleScope.launch { onImportResult(read(uri)) }
        }
        // Launched once; after recreation the pending result comes back to the new picker.
        if (savedInstanceState == null) picker.launch(arrayOf("*/*"))
    }

    private suspend fun read(uri: Uri): Result<String> {
        val context = requireContext()
        return withContext(Dispatchers.IO) {
            try {
                val stream = context.contentResolver.openInputStream(uri) ?: throw IOException()
                Result.success(stream.bufferedReader().use { it.readText() })
            } catch (e: IOException) {
                Result.failure(e)
            } catch (e: OutOfMemoryError) {
                Result.failure(e)
            }
        }
    }

    /** The file's text, or why it could not be read: the fragment is removed either way. */
    fun onImportResult(result: Result<String>) {
        val context = requireContext()
        val model = (requireParentFragment() as DocumentsFragment).requireViewModel()
        remove()
        result.onSuccess { text ->
            val importer = model.delegate.navigationHost()
            model.state.scope.launch(Dispatchers.IO, block = ImportTextCoroutine(text, importer, null))
        }
        result.onFailure { AppUtils.showErrorToast(context, it) }
    }

    private fun remove() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
