package speech

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.update
import ru.dravalia.writebyvoice.R

// What the speech rows of the settings call (with openTtsSettings in SpeechMessages.kt); the test
// row wraps testSpeech in app.ui.DebouncedClickListener(5000, ...), so it runs at most once in 5 s.

/**
 * The voice-data row: the engine's installer when one resolves, else the Play page of Google's
 * engine (as TtsDialogClickListener's install button).
 */
fun installTtsData(context: Context) =
    startFirstResolving(context, Intent("android.speech.tts.engine.INSTALL_TTS_DATA"), "https://play.google.com/store/apps/details?id=com.google.android.tts")

/** The test row: starts the engine and reads a sample phrase, flushing what was playing. */
fun testSpeech(tts: TtsViewModel) {
    tts.start()
    tts.stop()
    tts.speakRequests.update { it + SpeakRequest(tts.context.getString(R.string.tts_test_phrase), true) }
    tts.requestSignal.release()
}
