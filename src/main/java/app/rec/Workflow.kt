package app.rec

/** The dictation workflow of a screen: RecWorkflowController, which runs in its host. */
interface Workflow : ExportSink, RecPromptController {
    override val fragment: RecErrorHost
        get() = (this as RecWorkflowController).host

    /** Inserts [text] recognized in [mode] (RecWorkflowController.postPromptEvent). */
    fun export(text: String, mode: RecMode) {
        (this as RecWorkflowController).postPromptEvent(text, mode)
    }
}
