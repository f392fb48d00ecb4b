@file:Suppress("UNCHECKED_CAST")

package app.rec

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import kotlinx.coroutines.flow.MutableStateFlow

/** A recognizer option of SelectRecOptionDialog: the device's default recognizer or one recognition service. */
sealed interface RecOption

object DefaultRecOption : RecOption

/** The installed RecognitionService [recognizer]. */
data class CustomRecOption(val recognizer: ComponentName) : RecOption

/** The default first, then the services by component name. */
val RecOptionOrder: Comparator<RecOption> = compareBy { (it as? CustomRecOption)?.recognizer?.flattenToString() }

/** The options: the default recognizer and each installed recognition service. */
fun recOptions(context: Context): List<RecOption> = listOf(DefaultRecOption) +
    context.packageManager.queryIntentServices(Intent(RecognitionService.SERVICE_INTERFACE), 0)
        .map { CustomRecOption(ComponentName(it.serviceInfo.packageName, it.serviceInfo.name)) }

/**
 * The chosen option, in AudioSessionState's useDefaultRecognizer and recognizer preferences
 * (the recognizer as its flattened ComponentName).
 */
var CoroutineScopeLike.recOption: RecOption
    get() {
        val state = this as AudioSessionState
        val recognizer = (state.recognizerPref as MutableStateFlow<String?>).value
        return if (state.useDefaultRecognizerPref.value == true || recognizer == null) DefaultRecOption
        else CustomRecOption(ComponentName.unflattenFromString(recognizer)!!)
    }
    set(option) {
        val state = this as AudioSessionState
        // Turning off the default recognizer comes before the custom recognizer is set.
        (state.useDefaultRecognizerPref as MutableStateFlow<Boolean>).value = option == DefaultRecOption
        if (option is CustomRecOption) (state.recognizerPref as MutableStateFlow<String?>).value = option.recognizer.flattenToString()
    }

/** A new platform recognizer: the chosen recognition service's, else the device's default. */
fun AudioSessionState.createRecognizer(): SpeechRecognizer = when (val option = recOption) {
    is CustomRecOption -> SpeechRecognizer.createSpeechRecognizer(context, option.recognizer)
    DefaultRecOption -> SpeechRecognizer.createSpeechRecognizer(context)
}
