/*
 * Runs one of five short UI tasks chosen by caseIndex, each working on the target and payload it
 * was built with. invoke builds a fresh instance with the same case and runs invokeSuspend on it
 * straight away. No case suspends, because every longer job is handed to a launched coroutine.
 * Cases 0 and 4 bind dialog buttons to view-model state, case 1 detaches fragment lifecycle
 * callbacks, and cases 2 and 3 finish the text export and import flows.
 */
package app.nav

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import backup.ExportTextWorkflow
import backup.ImportTextWorkflow
import common.FragmentCallbacks
import common.Ui
import dialogs.SubmitButtonCollector
import dialogs.SubmitDialog
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reporting.Reports
import util.Extensions
import work.ImportTextCoroutine

/** One-shot coroutine whose work depends on [caseIndex]. */
internal class WorkflowCoroutine(
    val target: Any?,
    val payload: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    /** @suppress */
    override fun invoke(completion: Continuation<Any?>): Any? {
        // The result of invokeSuspend is dropped and Unit returned. Any caseIndex outside 0 to 3
        // becomes 4, which invokeSuspend also handles in its else branch.
        when (caseIndex) {
            0 -> {
                val t = WorkflowCoroutine(target, payload, completion, 0)
                t.invokeSuspend(Result.success(Unit))
                return Unit
            }
            1 -> {
                val t = WorkflowCoroutine(target, payload, completion, 1)
                t.invokeSuspend(Result.success(Unit))
                return Unit
            }
            2 -> {
                val t = WorkflowCoroutine(target, payload, completion, 2)
                t.invokeSuspend(Result.success(Unit))
                return Unit
            }
            3 -> {
                val t = WorkflowCoroutine(target, payload, completion, 3)
                t.invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> {
                val t = WorkflowCoroutine(target, payload, completion, 4)
                t.invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }

    /** @suppress */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 expects an AlertDialog target and a TwoButtonDialog payload;
                // AlertDialog.getButton returns null until the dialog has been shown, so this case
                // must run after that.
                result.getOrThrow()
                val alertDialog = target as AlertDialog

                val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                val dialogBinding = payload as TwoButtonDialog
                // The positive button gets index 0 and the neutral button index 1 on the same
                // dialog binding.
                positiveButton.setOnClickListener(DialogButtonClick(dialogBinding, 0))

                val positiveState = dialogBinding.viewModel.positiveButtonState
                val lifecycleOwner = alertDialog.lifecycle

                // Both collectors follow their state only while the dialog's lifecycle is at least
                // STARTED, and they end with the lifecycle's coroutine scope.
                val tmp0_minActiveState = Lifecycle.State.STARTED

                lifecycleOwner.coroutineScope.launch(
                    block = PositiveButtonStateCollector(
                        positiveState,
                        lifecycleOwner,
                        tmp0_minActiveState,
                        null,
                        positiveButton
                    ) as suspend CoroutineScope.() -> Unit
                )

                val neutralButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                neutralButton.setOnClickListener(DialogButtonClick(dialogBinding, 1))

                val neutralState = dialogBinding.viewModel.neutralButtonState
                val lifecycleOwner1 = alertDialog.lifecycle
                val scope = lifecycleOwner1.coroutineScope
                val collector = ButtonStateCollector(
                    neutralState,
                    lifecycleOwner1,
                    tmp0_minActiveState,
                    null,
                    neutralButton
                )

                scope.launch(block = collector as suspend CoroutineScope.() -> Unit)

                return Unit
            }
            1 -> {
                result.getOrThrow()
                // Case 1 removes callbacks registered with the target fragment's parent fragment
                // manager; the target must still be attached, since parentFragmentManager throws
                // otherwise.
                val fragmentManager = (target as Fragment).parentFragmentManager
                val callbacks = payload as FragmentCallbacks

                fragmentManager.unregisterFragmentLifecycleCallbacks(callbacks)
                return Unit
            }
            2 -> {
                result.getOrThrow()
                val fragment = target as ExportTextWorkflow

                // The workflow fragment is removed first; its parent fragment or activity is still
                // read afterwards to reach the host.
                Extensions.removeFragment(fragment)

                // Host lookup prefers the parent fragment, falls back to the activity, and throws
                // if neither exists; the host is then taken to be a NavFragment.
                val host = fragment.parentFragment ?: fragment.activity
                    ?: throw NullPointerException("null cannot be cast to non-null type tech.dravalia.common.backup.ExportTextWorkflow.Host")

                val viewState = (host as NavFragment).backupController

                val context = Ui.contextOf(viewState.owner)

                val responseResult = payload as Result<*>

                // Success shows a toast. An IOException failure goes to the app's error reporter,
                // and any other failure is dropped without a message.
                if (responseResult.isSuccess) {
                    Ui.showToast(context, 2131886149)
                }
                val cause = responseResult.exceptionOrNull()
                if (cause != null && cause is IOException) {
                    val n = viewState.owner.app().services.errorReporter()

                    Reports.report(n, cause)
                }
                return Unit
            }
            3 -> {
                result.getOrThrow()
                val fragment = target as ImportTextWorkflow

                Extensions.removeFragment(fragment)

                val host = fragment.parentFragment ?: fragment.activity
                    ?: throw NullPointerException("null cannot be cast to non-null type tech.dravalia.common.backup.ImportTextWorkflow.Host")

                val viewState = (host as NavFragment).backupController
                val responseResult = payload as Result<*>

                // On success the payload carries the imported text as a String, handed to
                // ImportTextCoroutine in the importer's scope.
                if (responseResult.isSuccess) {
                    val s = responseResult.getOrNull() as String
                    val importer = viewState.importer
                    // The imported text is handled off the main thread
                    importer.scope.launch(
                        Dispatchers.IO,
                        block = ImportTextCoroutine(s, importer, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                val cause = responseResult.exceptionOrNull()
                // Besides IOException, an OutOfMemoryError is also reported; other failures pass
                // silently.
                if (cause != null && (cause is IOException || cause is OutOfMemoryError)) {
                    val n = viewState.owner.app().services.errorReporter()

                    Reports.report(n, cause)
                }
                return Unit
            }
            else -> {
                // The else case links the positive button of an AlertDialog to the SubmitDialog
                // view model's submitButtonState through SubmitButtonCollector, with no click
                // listener set here.
                result.getOrThrow()
                val alertDialog = target as AlertDialog

                val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                val viewBinding = payload as SubmitDialog

                val submitState = viewBinding.viewModel.submitButtonState

                val lifecycleOwner = alertDialog.lifecycle

                val tmp0_minActiveState = Lifecycle.State.STARTED

                val scope = lifecycleOwner.coroutineScope
                val collector = SubmitButtonCollector(
                    submitState,
                    lifecycleOwner,
                    tmp0_minActiveState,
                    null,
                    positiveButton
                )

                scope.launch(block = collector as suspend CoroutineScope.() -> Unit)

                return Unit
            }
        }
    }
}
