/*
 * Starts a prompt through an activity-result contract once, on first creation, taking its locale
 * and result type from the host's audio session state. When finishing, it removes itself and
 * passes the mapped result to the host's exporter. The host is the parent fragment or, if there is
 * none, the activity, cast to WorkflowHost.
 */
package app.dialogs

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.fragment.FragmentHelper
import app.perms.ValueHolder
import app.rec.CoroutineScopeLike
import app.rec.locale
import app.rec.multipleResults
import java.util.Locale
import mapping.ResultMapper
import kotlin.coroutines.EmptyCoroutineContext

class PromptFragment : Fragment(), CallbackOwner, PromptHost {
    /**
     * registerForActivityResult must run before the fragment is created, which a field initialiser
     * guarantees.
     */
    val promptLauncher = registerForActivityResult(PromptContract(0), SwitchState(this))
    val resultCallback = SwitchState(this)
    override val controller = ValueHolder(this)

    private val prompt: String by CompatHelper.argumentOrNull(this)

    override val callback: SwitchState
        get() = resultCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The prompt starts only on a fresh creation. After recreation the registered launcher
        // already exists, so launching again would open a second prompt.
        if (savedInstanceState == null) {
            CoroutineScopeHolder.launch(this, EmptyCoroutineContext, PromptStartBlock(this))
        }
    }

    fun launchPrompt() {
        // When multipleResults is true the type is 25, otherwise 1. The cast throws if the value
        // is null.
        val type =
            if ((recSettings.multipleResults.state.value) as Boolean) {
                25
            } else {
                1
            }
        val promptParams = PromptParams((recSettings.locale.state.value) as Locale?, prompt, type)
        promptLauncher.launch(promptParams)
    }

    fun finishWorkflow(result: Result<String>) {
        // The fragment removes itself before anything is exported, and it does so even when no
        // exporter exists.
        FragmentHelper.removeFragment(this)
        val exporter = ((parentFragment ?: activity) as WorkflowHost).getExporter()
        if (exporter != null) {
            // A failed result exports nothing but still resets promptShowing below.
            result.onSuccess {
                exporter.export(ResultMapper.mapResults(recSettings, listOf(it)).first(), ExportMode.Standard)
            }
            exporter.standardRecorder.promptShowing.value = false
        }
    }

    /** Ends the workflow with the alternative [text] chosen in SelectRecVarDialog. */
    fun finishWorkflow(text: String) = finishWorkflow(Result.success(text))

    /**
     * The host is looked up on every access, so this must not be read while the fragment is
     * detached.
     */
    val recSettings: CoroutineScopeLike
        get() = ((parentFragment ?: activity) as WorkflowHost).getAudioSessionState()
}
