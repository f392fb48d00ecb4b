package app.media

/** The export kinds by name, the keys that the host's component gives (backupExportKey). */
object ExportKindMap {
    @JvmField
    val kinds: Map<String, ExportKind> = ExportKind.entries.associateBy { it.name }
}
