package speech

import androidx.appcompat.app.AppCompatActivity
import dialogs.showIn
import kotlinx.coroutines.delay

suspend fun showSpeechFragment(activity: AppCompatActivity) {
    SpeechDialogFragment().showIn(activity.supportFragmentManager)
    // The caller waits one second after the dialog is shown.
    delay(1000)
}
