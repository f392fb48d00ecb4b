package app.rec

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import app.ui.AppUtils

/**
 * The screen the dictation workflow runs in (EditorFragment). It reaches the recognition settings
 * (AudioSessionState) through its model: the workflow reads them as [audioSessionState], the settings
 * actions as [audioState], the error job as [recSettings]. The rest it has as a fragment.
 */
interface ViewHost : DefaultNoRecAppDialog.Host, RecErrorHost, SelectRecLangDialog.Host, DefaultSelectFavRecLangsDialog.Host {
    val audioSessionState: CoroutineScopeLike

    val audioState: CoroutineScopeLike
        get() = audioSessionState

    override val recSettings: CoroutineScopeLike
        get() = audioSessionState

    /** The settings as the language bar's click takes them. */
    val audioSession: CoroutineScopeLike
        get() = audioSessionState

    fun requireComponentActivity(): ComponentActivity = AppUtils.findActivity(this as ComponentCallbacks)

    /** Shows [dialog] as this screen's child. */
    fun showDialog(dialog: DialogFragment) {
        showDialog(this as ComponentCallbacks, dialog)
    }

    /** The workflow that this screen's dialogs report to: the one it hands out as its export sink. */
    override val requireController: RecPromptController?
        get() = (this as? ExportSinkProvider)?.exportSink as? RecPromptController

    /** A debug report: thrown in debuggable builds, ignored otherwise. */
    override fun postError(error: Throwable) {
        AppUtils.reportError(AppUtils.getContext(this as ComponentCallbacks), error)
    }
}

/** The workflow's host under the name its Kotlin jobs use. */
typealias RecHost = ViewHost

/** A screen that holds dictation state of its own (a marker of the workflow's host). */
interface StateHolder

/** The recognition options a host supplies (SpeechOptionsHolder.getOptions). */
interface SpeechOptions

/** A screen that reports the workflow's errors. */
interface RecErrorHost {
    fun postError(error: Throwable)
}

/** The dictation workflow as its dialogs reach it: the screen it runs in is [fragment]. */
interface RecPromptController {
    val fragment: RecErrorHost
}

/** An error for a debug report, with [msg]. */
fun showDebugError(msg: String): Throwable = IllegalStateException(msg)
