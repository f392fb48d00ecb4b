/*
 * Writes the ExportFragment's text to a content Uri on the IO dispatcher and reports success, or
 * any IOException, to the fragment as a Result.
 */
package app.media

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class UriStreamLoader(
    private val fragment: ExportFragment,
    private val uri: Uri
) {
    suspend fun load() {
        try {
            val context = fragment.requireContext()
            // The text is read before switching dispatchers, so only the captured string is used
            // on the IO thread.
            val text = fragment.text
            withContext(Dispatchers.IO) {
                val stream = context.contentResolver.openOutputStream(uri) ?: throw IOException()
                // use closes the writer, which flushes it and closes the output stream beneath it,
                // even when write throws.
                stream.bufferedWriter().use { it.write(text) }
            }
            fragment.onExportResult(Result.success(Unit))
        } catch (e: IOException) {
            fragment.onExportResult(Result.failure(e))
        }
    }
}
