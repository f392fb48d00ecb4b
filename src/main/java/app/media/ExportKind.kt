package app.media

/** How a backup leaves the app (ExportDocumentCoroutine picks by it). */
enum class ExportKind {
    /** Written to a file that the user picks (ExportFragment). */
    BACKUP,

    /** Shared as a ".backup.txt" file through the FileProvider (BackupExportTask). */
    SHARE,
}
