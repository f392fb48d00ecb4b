@file:JvmName("DocTitles")

package app.lifecycle

import android.content.Context
import app.data.docs.DocPreview

/**
 * The title the editor's toolbar shows for a document: its own title, or, while it has none, the
 * first non-blank line of its text; empty for an empty document.
 */
@Suppress("UNUSED_PARAMETER")
fun formatTitle(preview: DocPreview, context: Context): CharSequence =
    preview.titlePreview.trim().ifEmpty {
        preview.contentPreview.lineSequence().firstOrNull { it.isNotBlank() }?.trim().orEmpty()
    }
