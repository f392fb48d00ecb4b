/*
 * Shows a TtsDataMissingDialogFragment without a tag, then suspends one second before returning.
 */
package speech

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.delay

suspend fun showSpeechFragment(activity: AppCompatActivity) {
    TtsDataMissingDialogFragment().show(activity.supportFragmentManager, null)
    delay(1000)
}
