package speech

import android.speech.tts.TextToSpeech
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

/**
 * Waits for a signal, then takes the oldest queued request and speaks it,
 * until the scope is no longer active.
 */
suspend fun speakQueueLoop(
    scope: CoroutineScope,
    vm: TtsViewModel,
    speaker: SpeechEngine?
) {
    // With no engine there is nothing to speak; startSpeakLoop calls this again when a new engine
    // arrives.
    if (speaker == null) return
    while (scope.isActive) {
        // One signal takes at most one request; if the queue is already empty, request is null and
        // the loop waits again.
        vm.requestSignal.acquire()
        // The read and removal of the oldest request happen under one lock, so two takers cannot
        // get the same request.
        val request = synchronized(vm.speakRequests) {
            vm.speakRequests.value.firstOrNull()?.also { first ->
                vm.speakRequests.update { it - first }
            }
        }
        request?.let {
            // Split the text into parts no longer than TextToSpeech accepts.
            val maxLength = TextToSpeech.getMaxSpeechInputLength()

            // Long text is split, e.g. 9000 characters with a limit of 4000 become 4000, 4000 and
            // 1000.
            val results = request.text.chunked(maxLength).mapIndexed { i, text ->
                val queueMode = if (i == 0 && request.flush) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD
                val id = (SpeechEngine.instanceCount++).toString()
                val code = speaker.tts.speak(text, queueMode, null, id)
                val ok = code == TextToSpeech.SUCCESS
                // Only ids the engine accepted are tracked as pending.
                if (ok) speaker.state.update { it + id }
                SpeakResult(text, id, ok)
            }

            // A request reports failure once, however many parts fail.
            if (results.any { !it.enqueued }) {
                vm.failures.trySend(SpeakFailed)
            }
        }
    }
}
