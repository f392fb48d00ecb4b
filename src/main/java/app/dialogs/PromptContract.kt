package app.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.withStarted
import app.perms.ValueHolder
import app.rec.CoroutineScopeLike
import app.rec.LocaleFilterHolder
import app.rec.RecMode
import app.rec.multipleResults
import app.rec.RecWorkflowController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import recognition.RecognizerIntents
import kotlin.coroutines.CoroutineContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** What the standard mode asks the system recognizer for: the language, the prompt, how many alternatives. */
typealias PromptParams = LocaleFilterHolder

/** The mode recognized text comes from, as the prompt hands it on. */
typealias ExportMode = RecMode

/**
 * The system recognizer's screen (RecognizerIntent) as an activity result contract: the
 * alternatives it recognized, best first, or null when it was cancelled or gave none. [kind] 0 is
 * the only kind: free-form speech.
 */
class PromptContract(private val kind: Int) : ActivityResultContract<PromptParams, List<String>?>() {
    override fun createIntent(context: Context, input: PromptParams): Intent =
        RecognizerIntents.create(input.lang?.toLanguageTag(), input.maxResults).apply {
            if (input.prompt != null) putExtra(RecognizerIntent.EXTRA_PROMPT, input.prompt)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): List<String>? =
        intent?.takeIf { resultCode == Activity.RESULT_OK }
            ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            ?.takeIf { it.isNotEmpty() }
}

/**
 * The recognizer's answer to PromptFragment (RecVarEventObserver's RecResult): with several
 * alternatives and settings.rec_vars on, SelectRecVarDialog lets the user pick or edit one first;
 * else its best alternative ends the workflow, no answer ends it with nothing.
 */
class SwitchState(private val fragment: PromptFragment) : ActivityResultCallback<List<String>?> {
    override fun onActivityResult(result: List<String>?) {
        if (result != null && result.size > 1 && fragment.recSettings.multipleResults.state.value) {
            showRecVars(fragment, result)
            return
        }
        fragment.finishWorkflow(
            if (result == null) Result.failure(IllegalStateException("No recognition result")) else Result.success(result.first()),
        )
    }
}

/** Starts PromptFragment's recognizer screen once the fragment is started. */
class PromptStartBlock(private val fragment: PromptFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.lifecycle.withStarted { fragment.launchPrompt() }
    }
}

/** A fragment whose recognizer answers go to [callback]. */
interface CallbackOwner {
    val callback: SwitchState
}

/** A prompt whose dialogs reach it through [controller]. */
interface PromptHost {
    val controller: ValueHolder
}

/** The host of PromptFragment (EditorFragment): its dictation workflow and the recognition settings. */
interface WorkflowHost {
    fun getExporter(): RecWorkflowController?

    fun getAudioSessionState(): CoroutineScopeLike
}

/** Launches a fragment's jobs. */
object CoroutineScopeHolder {
    fun launch(fragment: Fragment, context: CoroutineContext, block: suspend (CoroutineScope) -> Unit): Job =
        fragment.lifecycleScope.launch(context, block = block)
}

object CompatHelper {
    /**
     * A fragment property kept in the fragment's arguments under its name (app.perms.fragmentArgument);
     * one never set reads as null (a prompt with no text).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> argumentOrNull(fragment: Fragment): ReadWriteProperty<Any?, T> {
        val stored = app.perms.fragmentArgument<T>(fragment)
        return object : ReadWriteProperty<Any?, T> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): T =
                if (fragment.arguments?.containsKey(property.name) == true) stored.getValue(thisRef, property) else null as T

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                stored.setValue(thisRef, property, value)
            }
        }
    }
}
