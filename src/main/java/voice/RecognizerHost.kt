package voice

import recognition.Recognizer

/** An owner of the device's recognizer (the activity, through its component). */
interface RecognizerHost {
    val recognizer: Recognizer
}
