package speech

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ru.dravalia.writebyvoice.R

// What the activity does with TtsViewModel's signals (SpeechState); MainActivity collects them.

/** start: the engine is being set up, so the first words come with a delay. */
suspend fun AppCompatActivity.startSpeech(signal: Unit) {
    Toast.makeText(this, R.string.tts_starting, Toast.LENGTH_SHORT).show()
}

/** failures: speaking or stopping failed (SpeakFailed, SpeakCode, StopFailed). */
suspend fun AppCompatActivity.showSpeechFailure(result: SpeechCommand) {
    handleSpeechResult(result, this)
}

/** error: the engine could not be started; the dialog offers to install the voice data. */
suspend fun AppCompatActivity.showSpeechError(signal: Unit) {
    showSpeechFragment(this)
}

/**
 * Opens the system's text-to-speech settings, or a help page about them in the browser when no
 * settings screen resolves (as ads2/TtsSettingsAction's last kind does).
 */
fun openTtsSettings(activity: AppCompatActivity) =
    startFirstResolving(activity, Intent("com.android.settings.TTS_SETTINGS"), "https://support.google.com/accessibility/android/answer/6006983")

/** Starts [intent] when an activity resolves it, else views [fallbackUrl]; with neither on the device, nothing. */
fun startFirstResolving(context: Context, intent: Intent, fallbackUrl: String) {
    val target = if (intent.resolveActivity(context.packageManager) != null) intent else Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl))
    try {
        context.startActivity(target)
    } catch (e: android.content.ActivityNotFoundException) {
        // neither screen exists on this device
    }
}
