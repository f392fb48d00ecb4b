package speech

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.delay
import messages.showError
import messages.showSpeakFailed
import ru.dravalia.writebyvoice.MainActivity

/**
 * Shows a message for a failed speak request, then waits before the next one.
 */
suspend fun handleSpeechResult(
    result: SpeakEvent,
    activity: AppCompatActivity
) {
    // SpeakFailed is matched by equality, SpeakError by type.
    if (result == SpeakFailed) {
        // The message action opens the TTS settings.
        showSpeakFailed((activity as MainActivity).messageAnchor) { openTtsSettings(activity) }
    } else if (result is SpeakError) {
        showError((activity as MainActivity).messageAnchor, RuntimeException("Speak error: " + result.code), {})
    }
    // Every result waits one second, even when no message is shown.
    delay(1000)
}
