package speech

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.delay
import messages.showError
import messages.messageAnchor
import messages.showSpeakFailed

/**
 * Shows a message for a failed speak request, then waits before the next one.
 */
suspend fun handleSpeechResult(
    result: SpeechCommand,
    activity: AppCompatActivity
) {
    // SpeakFailed is matched by equality, SpeakCode by type.
    if (result == SpeakFailed) {
        // The message action opens the TTS settings.
        showSpeakFailed(activity.messageAnchor) { openTtsSettings(activity) }
    } else if (result is SpeakCode) {
        showError(activity.messageAnchor, RuntimeException("Speak error: " + result.code), {})
    }
    // Every result waits one second, even when no message is shown.
    delay(1000)
}
