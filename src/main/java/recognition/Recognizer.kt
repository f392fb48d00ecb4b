package recognition

import android.content.Context
import android.speech.SpeechRecognizer

/**
 * The device's speech recognizer as the app holds it: created on first use, under this object's
 * lock, then reused by every recognition session until [destroy]. Must be used on the main thread,
 * as SpeechRecognizer requires.
 */
class Recognizer(val context: Context) {
    var recognizer: SpeechRecognizer? = null
        private set

    /** Whether a recognition service is installed. */
    val isAvailable: Boolean
        get() = SpeechRecognizer.isRecognitionAvailable(context)

    /** The cached recognizer, created if needed; null when the device has no recognition service. */
    fun obtain(): SpeechRecognizer? {
        if (!isAvailable) return null
        return synchronized(this) {
            recognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also { recognizer = it }
        }
    }

    /** Destroys the cached recognizer; the next [obtain] creates a new one. */
    fun destroy() {
        synchronized(this) {
            recognizer?.destroy()
            recognizer = null
        }
    }
}
