package app.rec

/** Where recognized text goes: the editor's dictation workflow (RecWorkflowController). */
interface ExportSink

/** A screen that hands out its [ExportSink] (EditorFragment gives its RecWorkflowController). */
interface ExportSinkProvider {
    val exportSink: ExportSink
}
