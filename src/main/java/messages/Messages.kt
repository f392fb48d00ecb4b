package messages

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import ru.dravalia.writebyvoice.R

/** The view that messages of this activity are shown on: its content. */
val Activity.messageAnchor: View
    get() = checkNotNull(findViewById<View>(android.R.id.content))

/**
 * Shows [error]'s message in a long snackbar on [anchor]. [block] may change the snackbar before
 * it is shown, e.g. give it an action.
 */
fun showError(anchor: View, error: Throwable, block: Snackbar.() -> Unit): Snackbar {
    val snackbar = Snackbar.make(anchor, error.message ?: error.toString(), Snackbar.LENGTH_LONG)
    snackbar.block()
    snackbar.show()
    return snackbar
}

/** Tells that the speech engine did not take the text, with an action that opens its settings. */
fun showSpeakFailed(anchor: View, openSettings: () -> Unit): Snackbar {
    val snackbar = Snackbar.make(anchor, R.string.tts_speak_failed, Snackbar.LENGTH_LONG)
    snackbar.setAction(R.string.settings) { openSettings() }
    snackbar.show()
    return snackbar
}
