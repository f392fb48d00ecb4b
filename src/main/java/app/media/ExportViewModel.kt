package app.media

import app.nav.DocumentsFragment

/**
 * How the documents screen exports a backup (ComponentFactory 0 builds one per fragment): the
 * fragment that exports, the key of ExportKindMap that picks the kind of export and the MIME type
 * of the file, both read from the host's component; the Backup & restore route's choice
 * (BackupRestoreDialog) sets the kind of the export it starts.
 */
class ExportViewModel(
    @JvmField val fragment: DocumentsFragment,
    @JvmField var exportKey: String,
    @JvmField val mimeType: String,
)
