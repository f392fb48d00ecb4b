package speech

import android.content.pm.ApplicationInfo
import android.speech.tts.TextToSpeech
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Creates the TextToSpeech engine and publishes it, or signals that it could not be started.
 */
suspend fun initTextToSpeech(
    scope: CoroutineScope,
    vm: TtsViewModel
) {
    val context = vm.context
    val speech = suspendCoroutine<TextToSpeech?> { cont ->
        var tts: TextToSpeech? = null
        // The callback reads tts after construction has assigned it, and resumes with null on any
        // non-success status.
        tts = TextToSpeech(context) { status ->
            cont.resume(if (status == TextToSpeech.SUCCESS) tts else null)
        }
    }
    val speaker = speech?.let {
        runCatching { SpeechEngine(speech) }
            .onFailure { e ->
                // reported as app.ui.AppUtils.reportError does: rethrown in debuggable builds only
                if (vm.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) throw e
                // If wrapping fails, the raw engine is shut down so it does not stay running.
                speech.shutdown()
            }
            .getOrNull()
    }
    if (speaker != null) {
        // If the scope was cancelled during startup, the new engine is closed instead of
        // published.
        synchronized<Unit>(vm.lock) {
            // The engine is not needed any more once the scope is cancelled.
            if (!scope.isActive) speaker.close() else vm.engine.value = speaker
        }
    } else {
        // Reached when the status check fails and when SpeechEngine construction throws. The queued
        // text is dropped, so the button is no longer Speaking and one tap tries again.
        vm.stop()
        vm.initFailed.trySend(Unit)
    }
}
