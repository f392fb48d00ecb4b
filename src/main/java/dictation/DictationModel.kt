package dictation

import adloader.SpeechErrorKind

/**
 * What the activity shows of dictation: whether the recognizer is listening, and whether the
 * screen is to stay on meanwhile (the keep-screen-on setting).
 */
data class DictationState(val listening: Boolean, val keepScreenOn: Boolean) {
    companion object {
        @JvmField
        val IDLE = DictationState(listening = false, keepScreenOn = false)
    }
}

/**
 * The activity's side of dictation. The recognition workflow (app/rec) runs in the editor; what
 * only the activity can do goes through here: asking the system for a permission, keeping the
 * screen on while listening, and showing recognition errors.
 */
interface DictationModel {
    /** Asks the activity to request [permission] from the system (RECORD_AUDIO for continuous dictation). */
    fun requestPermission(permission: String)

    /** Reports the current dictation state. */
    fun setState(state: DictationState)

    /** Reports a recognition failure for the activity to show. */
    fun reportError(kind: SpeechErrorKind)
}
