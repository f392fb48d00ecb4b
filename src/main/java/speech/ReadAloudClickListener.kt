package speech

import android.view.View

/**
 * The editor's read-aloud button: while speaking it stops; otherwise it starts the engine (if it
 * is not up yet) and asks the editor to queue its text (ReaderLoadLambda collects the request).
 */
class ReadAloudClickListener(private val controller: SpeechController) : View.OnClickListener {
    override fun onClick(view: View) {
        val tts = controller.host.speechService
        if (controller.speakingState.value == SpeakState.Speaking) {
            tts.stop()
        } else {
            tts.start()
            controller.readAloudRequests.trySend(Unit)
        }
    }
}
