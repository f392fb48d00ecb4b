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
        context: c.k_2,
        supportEmail: String,
        throwable: Throwable?,
    ): Intent {
        val ctx = AppUtils.getContext(context)
        // A label Notes and package com.example.notes give "Notes (com.example.notes)".
        val subject = "${AppUtils.getAppLabel(ctx)} (${ctx.packageName})"

        val sb = StringBuilder().apply {
            append("Android SDK version: ${Build.VERSION.SDK_INT}").append('\n')
            append("Device: ${Build.MANUFACTURER} ${Build.MODEL}").append('\n')
            val info = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            // versionCode is deprecated on newer API levels in favour of longVersionCode; the
            // warning is suppressed.
            @Suppress("DEPRECATION")
            append("App version: ${info.versionName} (${info.versionCode})").append('\n')
            if (throwable != null) {
                val trace = StringWriter()
                val printer = PrintWriter(trace)
                throwable.printStackTrace(printer)
                // Flushed so the whole trace is in the StringWriter before it is read.
                printer.flush()
                append("Error details: ").append(trace.toString()).append('\n')
            }
            append('\n')
        }

        // SENDTO with a bare mailto: URI offers only email apps; the recipient comes from
        // EXTRA_EMAIL.
        return Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, sb.toString())
        }
    }

    /** Shares the text directly; if that fails, shares it as a file through the FileProvider. */
    suspend fun shareText(context: c.k_2, text: String, fileName: String) {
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
            // An oversized text is expected here and not reported; any other failure is reported,
            // yet both fall back to a file.
            if (AppUtils.unwrapCause(e) !is TransactionTooLargeException) {
                AppUtils.reportError(activity, e)
            }
            // Must match the authority the FileProvider is declared with.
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
        val file: File = withContext(i4.H_2.b) {
            WriteFileAction(context, dirName, clearExisting, fileName, writer).invoke()
        }

        // Maps the file to the configured root that contains it, choosing the longest root path.
        val info = FileProvider.c(0, context, authority)
        // Canonical form resolves '..' and symlinks before the path is matched against roots.
        val filePath = try { file.canonicalPath } catch (e: java.io.IOException) {
            throw IllegalArgumentException("Failed to resolve canonical path for $file")
        }
        var best: Map.Entry<*, *>? = null
        for (root in info.b.entries) {
            val rootPath = (root.value as File).path
            if (H.i.a(filePath, rootPath) &&
                (best == null || rootPath.length > (best.value as File).path.length)
            ) {
                best = root
            }
        }
        val mapping = best ?: throw IllegalArgumentException(
            "Failed to find configured root that contains $filePath",
        )
        val rootPath = (mapping.value as File).path
        // Drops the root and its separator: root /files/shared and file /files/shared/a.txt give
        // a.txt.
        val subPath = if (rootPath.endsWith("/")) filePath.substring(rootPath.length)
        else filePath.substring(rootPath.length + 1)
        val uri = android.net.Uri.Builder()
            .scheme("content")
            .authority(info.a)
            .encodedPath("${android.net.Uri.encode(mapping.key as String)}/${android.net.Uri.encode(subPath, "/")}")
            .build()

        // Read permission lets the receiving app open the content URI.
        return Intent.createChooser(
            Intent(Intent.ACTION_SEND)
                .setType(context.getContentResolver().getType(uri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_STREAM, uri),
            null,
        )
    }
}
