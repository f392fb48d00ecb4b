package app.nav

import android.view.View

/**
 * What the documents screen reads from its host's component (DocumentsFragment.Parent's
 * `component`, MainActivity's di.ActivityComponent): the view its snackbars show on and how a
 * backup is exported.
 */
interface DocumentsComponent {
    /** The view the undo and error snackbars of the documents screen are shown on. */
    val snackbarAnchor: View

    /** The key of app.media.ExportKindMap that picks how a backup is exported. */
    val backupExportKey: String

    /** The MIME type of a backup file. */
    val backupMimeType: String
}
