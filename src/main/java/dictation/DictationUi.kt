package dictation

import adloader.SpeechErrorKind
import android.app.Activity
import app.ui.AppUtils
import com.google.android.material.snackbar.Snackbar
import ru.dravalia.writebyvoice.R

/** Keeps the screen on while the recognizer listens, when the keep-screen-on setting asks for it. */
fun Activity.onDictationState(state: DictationState) {
    AppUtils.setKeepScreenOn(this, state.listening && state.keepScreenOn)
}

/** Shows a recognition failure as a snackbar over the activity's content. */
fun Activity.showDictationError(kind: SpeechErrorKind) {
    val message = when (kind) {
        SpeechErrorKind.NotSupported -> R.string.rec_no_app
        SpeechErrorKind.NoMatch -> R.string.rec_error_no_match
        SpeechErrorKind.NoAudioPerm -> R.string.rec_error_no_audio_perm
        SpeechErrorKind.Network -> R.string.rec_error_network
        SpeechErrorKind.LangNotAvailable -> R.string.rec_error_lang
        SpeechErrorKind.Other -> R.string.rec_error_other
    }
    Snackbar.make(AppUtils.getContentView(this), message, Snackbar.LENGTH_LONG).show()
}
