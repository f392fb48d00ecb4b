/*
 * Builds share and support-email Intents. createEmailIntent packs device, app-version and optional
 * stack-trace details into a mailto Intent. shareText first offers the text through a plain-text
 * chooser; if that throws, it falls back to createFileShareIntent, which writes a file on the IO
 * dispatcher and shares it as a FileProvider URI.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.TransactionTooLargeException
import androidx.core.content.FileProvider
import app.compat.CompatHelper
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import kotlinx.coroutines.withContext

object ShareIntents {
    /** Builds the mailto Intent with device metadata and the stack trace. */
    @JvmStatic
    fun createEmailIntent(
        context: androidx.activity.ComponentActivity,
        supportEmail: String,
        throwable: Throwable?,
    ): Intent {
        val ctx = AppUtils.getContext(context)
        // The subject joins label and package, e.g. "Notes (com.example.notes)".
        val subject = "${AppUtils.getAppLabel(ctx)} (${ctx.packageName})"

        val sb = StringBuilder().apply {
            append("Android SDK version: ${Build.VERSION.SDK_INT}").append('\n')
            append("Device: ${Build.MANUFACTURER} ${Build.MODEL}").append('\n')
            val info = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            // versionCode is deprecated in favour of the long version code, hence the suppression.
            @Suppress("DEPRECATION")
            append("App version: ${info.versionName} (${info.versionCode})").append('\n')
            // Without a throwable the body ends after the version line and one blank line.
            if (throwable != null) {
                val trace = StringWriter()
                val printer = PrintWriter(trace)
                throwable.printStackTrace(printer)
                // Flushing makes the StringWriter hold the whole trace before toString.
                printer.flush()
                append("Error details: ").append(trace.toString()).append('\n')
            }
            append('\n')
        }

        // The mailto URI has no address; the recipient is passed in EXTRA_EMAIL as a one-element
        // array.
        return Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, sb.toString())
        }
    }

    /** Shares the text directly; if that fails, shares it as a file through the FileProvider. */
    suspend fun shareText(context: androidx.activity.ComponentActivity, text: String, fileName: String) {
        val activity = AppUtils.findActivity(context)
        try {
            val intent = Intent.createChooser(
                Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_TEXT, text as CharSequence)
                    .setType("text/plain"),
                null,
            )
            CompatHelper.startActivitySafely(activity, intent)
        } catch (e: Exception) {
            // A TransactionTooLargeException, raised when the text is too large to pass in an
            // Intent, is not reported; every failure still falls back to sharing a file.
            if (AppUtils.unwrapCause(e) !is TransactionTooLargeException) {
                AppUtils.reportError(activity, e)
            }
            // This authority must match the FileProvider declared for the app, or getUriForFile
            // fails.
            val authority = "tech.dravalia." + activity.packageName + ".fileprovider"
            val intent = createFileShareIntent(
                activity, fileName, authority, "shared", true, ShareFileAction(text, 0),
            )
            CompatHelper.startActivitySafely(activity, intent)
        }
    }

    /** Writes the file on a background dispatcher, then builds the FileProvider STREAM intent. */
    suspend fun createFileShareIntent(
        context: Context,
        fileName: String,
        authority: String = "tech.dravalia." + context.packageName + ".fileprovider",
        dirName: String = "shared",
        clearExisting: Boolean = true,
        writer: ShareFileAction,
    ): Intent {
        // Writing the file runs on the IO dispatcher, off the caller's thread.
        val file = withContext(kotlinx.coroutines.Dispatchers.IO) {
            WriteFileAction(context, dirName, clearExisting, fileName, writer).invoke()
        }

        // getUriForFile throws IllegalArgumentException if the file lies outside the provider's
        // configured paths.
        val uri = FileProvider.getUriForFile(context, authority, file as File)

        // The MIME type comes from the resolver for this URI, and the read grant lets the chosen
        // app open the stream.
        return Intent.createChooser(
            Intent(Intent.ACTION_SEND)
                .setType(context.getContentResolver().getType(uri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_STREAM, uri),
            null,
        )
    }
}
