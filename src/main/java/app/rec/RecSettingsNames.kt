@file:Suppress("UNCHECKED_CAST")

package app.rec

import adloader.SpeechErrorKind
import adloader.SpeechFailure
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.material.snackbar.Snackbar
import app.ui.AppUtils
import dictation.showDictationError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import ru.dravalia.writebyvoice.R
import java.util.Locale

/*
 * The recognition settings (AudioSessionState) under the names the dialogs and jobs give them.
 */

private val CoroutineScopeLike.prefs: AudioSessionState
    get() = this as AudioSessionState

/** Whether recognition errors are shown (besides those always shown). */
val CoroutineScopeLike.showErrors: RecSetting<Boolean>
    get() = RecSetting(prefs.showErrorsPref as MutableStateFlow<Boolean>)

/** The dictation mode (settings.rec_mode). */
val CoroutineScopeLike.recMode: MutableStateFlow<RecMode>
    get() = prefs.recMode as MutableStateFlow<RecMode>

fun CoroutineScopeLike.setRecMode(mode: RecMode) {
    recMode.value = mode
}

/** The mode dialog's note on the chosen mode. */
val CoroutineScopeLike.messageState: Flow<RecModeMessage>
    get() = recMode.map { RecModeMessage(prefs.context.getString(if (it == RecMode.Standard) R.string.rec_mode_standard_info else R.string.rec_mode_continuous_info)) }

class RecModeMessage(val text: String)

/** Whether the recognizer is asked for several alternatives (settings.rec_vars). */
val CoroutineScopeLike.multipleResults: RecSetting<Boolean>
    get() = RecSetting(prefs.recVarsPref as MutableStateFlow<Boolean>)

/** The recognition language (null: the recognizer's default). */
val CoroutineScopeLike.locale: RecSetting<Locale?>
    get() = RecSetting(prefs.language as MutableStateFlow<Locale?>)

/** One of these settings as the dialogs and jobs read it: [state] is the setting (a write is stored). */
class RecSetting<T>(val state: MutableStateFlow<T>) {
    /** Stores [value]. */
    fun set(value: T) {
        state.value = value
    }
}

/** The recognition settings as the language dialogs take them from their host. */
typealias RecSettings = CoroutineScopeLike

/** The recognition language (settings.rec_lang; null: the recognizer's default). */
val CoroutineScopeLike.language: RecSetting<Locale?>
    get() = RecSetting(prefs.language as MutableStateFlow<Locale?>)

/** The languages the device offers for recognition (read only). */
val CoroutineScopeLike.availableLanguages: RecSetting<List<Locale>>
    get() = RecSetting(MutableStateFlow(prefs.localeList.value as List<Locale>))

/** The favourite languages the language bar switches among (may hold null: the default). */
val CoroutineScopeLike.favoriteLanguages: RecSetting<List<Locale?>>
    get() = RecSetting(prefs.favRecLangsPref as MutableStateFlow<List<Locale?>>)

/** Whether [intent] resolves to an activity. */
fun Context.canResolve(intent: Intent): Boolean = intent.resolveActivity(packageManager) != null

/** A recognition failure as the error job takes it: [type] is its kind. */
typealias RecErrorStage = SpeechFailure

val SpeechFailure.type: SpeechErrorKind
    get() = kind

val SpeechFailure.message: String
    get() = end?.exception?.message ?: kind.name

/** The failures shown only while showing errors is on. */
enum class ActionKey(val kind: SpeechErrorKind) {
    STAGE_1_ERROR(SpeechErrorKind.NoMatch),
    STAGE_3_ERROR(SpeechErrorKind.Network),
}

/** The failures always shown: [kind] 0 no microphone permission, 1 language not available. */
class RecErrorAction(val activity: Activity, val kind: Int)

/** Shows recognition failures as snackbars over [activity]'s content. */
class RecSnackbars(private val activity: Activity) {
    fun show(key: ActionKey) {
        activity.showDictationError(key.kind)
    }

    fun show(action: RecErrorAction) {
        activity.showDictationError(if (action.kind == 0) SpeechErrorKind.NoAudioPerm else SpeechErrorKind.LangNotAvailable)
    }

    fun showMessage(message: String) {
        Snackbar.make(AppUtils.getContentView(activity), message, Snackbar.LENGTH_LONG).show()
    }
}
