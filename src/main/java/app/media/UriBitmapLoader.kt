/*
 * Decodes an image from a content Uri on the IO dispatcher and hands the outcome to the
 * ImportFragment as a Result, so callers receive failures instead of exceptions.
 */
package app.media

import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class UriBitmapLoader(
    private val fragment: ImportFragment,
    private val uri: Uri
) {
    suspend fun load() {
        try {
            val context = fragment.requireContext()
            val bitmap = withContext(Dispatchers.IO) {
                // A missing stream and an undecodable file both lead to the IOException thrown
                // here, so they are reported the same way as a read error.
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    ?: throw IOException()
            }
            fragment.onImportResult(Result.success(bitmap))
        } catch (e: IOException) {
            fragment.onImportResult(Result.failure(e))
        } catch (e: OutOfMemoryError) {
            // An image too large to decode arrives as OutOfMemoryError and is reported as a
            // failure rather than crashing.
            fragment.onImportResult(Result.failure(e))
        }
    }
}
