package adloader

/** A dictation session's status as the editor's record button and status line show it (StatusTextUpdater). */
interface RecStatus

/** Winding down (SpeechSession's Stopping): the record button is shown active but takes no tap. */
interface RecStatusIdle : RecStatus

/** Speech heard so far (SpeechSession's Partial): shown as the status line's [text]. */
interface RecStatusText : RecStatus {
    val text: String?
}
