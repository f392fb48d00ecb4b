/*
 * Holds several suspend callbacks in one class and picks the behavior by an integer kind. For most
 * kinds, invoke takes the two arguments a flow operator passes, usually a FlowCollector plus a
 * value array or an event. It copies this instance's captured object into a new instance, stores
 * the arguments in slot0 and slot1, and runs invokeSuspend on that copy. invokeSuspend casts the
 * slots back and then does one of three things: emits a built value into the collector, reduces
 * speech session state, or reacts to an ad loader result.
 */
package app.ads

import android.os.RemoteException
import android.view.View
import ads2.AdLoaderBridge
import app.adloader.AdLoaderFailure
import app.adloader.AdLoaderIdle
import app.adloader.AdLoaderReset
import app.adlog.RemoteCallLogger
import app.adview.AdSlotView
import app.callbacks.ControllerCallback
import app.closing.PopupCloser
import app.extras.SettingsExtra
import app.launching.PopupLauncher
import app.adapters.SettingsCollector
import app.listing.SettingsGroupBuilderSource
import app.params.SettingsListParams
import app.recognizer.DelayedPromptEvent
import app.recognizer.DismissEvent
import app.recognizer.RecognizerEvent
import app.recognizer.SpeechEvent
import adloader.SpeechSession
import app.recognizer.SwitchState
import app.screens.HostFragment
import app.settings.PreferenceScreenBuilder
import app.settings.SettingsListLoader
import app.speech.ExtraSpec
import app.speech.LocaleSpeechSpec
import app.rec.RecWorkflowController
import app.speech.RecognizerProviderConfig
import app.speech.SpeechRecognizerHost
import app.speech.SpeechSpec
import app.speech.SpeechSpecFactory
import app.speech.SpeechSpecValue
import app.support.ValueHolder
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Consolidated suspend lambdas.
 */
class PipelineSuspendLambda(
    val kind: Int,
    var slot0: Any? = null,
    var slot1: Any? = null,
    val captured: Any? = null
) {
    /**
     * Each branch builds a new instance, so this template's mutable slots are never overwritten
     * and concurrent calls do not share slot state. The kind fixes the expected types of p1 and
     * p2, and a mismatch throws ClassCastException. KIND_AD_RESULT ignores both arguments and
     * copies this instance's own slots instead.
     */
    suspend fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        KIND_AD_RESULT -> {
            PipelineSuspendLambda(
                KIND_AD_RESULT,
                slot0 as AdLoaderBridge,
                slot1 as ValueHolder,
                captured as AdSlotView
            ).invokeSuspend(Unit)
        }
        KIND_VIEW_RECOGNIZER -> {
            val scope = p1 as FlowCollector<Any?>
            val args = p2 as Array<Any?>
            PipelineSuspendLambda(KIND_VIEW_RECOGNIZER, captured = captured as LocaleSpeechSpec).apply {
                slot0 = scope
                slot1 = args
            }.invokeSuspend(Unit)
        }
        KIND_VIEW_LANG -> {
            val scope = p1 as FlowCollector<Any?>
            val args = p2 as Array<Any?>
            PipelineSuspendLambda(KIND_VIEW_LANG, captured = captured as SpeechSpecFactory).apply {
                slot0 = scope
                slot1 = args
            }.invokeSuspend(Unit)
        }
        KIND_VIEW_RESULT -> {
            val scope = p1 as FlowCollector<Any?>
            val args = p2 as Array<Any?>
            PipelineSuspendLambda(KIND_VIEW_RESULT, captured = captured as SettingsListLoader).apply {
                slot0 = scope
                slot1 = args
            }.invokeSuspend(Unit)
        }
        KIND_INPUT_EVENT -> {
            val scope = p1 as FlowCollector<Any?>
            val event = p2 as RecognizerEvent
            PipelineSuspendLambda(KIND_INPUT_EVENT, captured = captured as RecWorkflowController).apply {
                slot0 = scope
                slot1 = event
            }.invokeSuspend(Unit)
        }
        KIND_INPUT_STATE -> {
            val event = p1 as SpeechEvent
            val state = p2 as SwitchState
            PipelineSuspendLambda(KIND_INPUT_STATE, captured = captured as SpeechSession).apply {
                slot0 = event
                slot1 = state
            }.invokeSuspend(Unit)
        }
        KIND_ACTION -> {
            val scope = p1 as FlowCollector<Any?>
            PipelineSuspendLambda(KIND_ACTION, captured = captured as suspend (Any?) -> Any?).apply {
                slot0 = scope
                slot1 = p2
            }.invokeSuspend(Unit)
        }
        KIND_ACTION_SPEECH -> {
            val scope = p1 as FlowCollector<Any?>
            val args = p2 as Array<Any?>
            PipelineSuspendLambda(
                KIND_ACTION_SPEECH,
                captured = captured as suspend (Any?, Any?, Any?) -> Any?
            ).apply {
                slot0 = scope
                slot1 = args
            }.invokeSuspend(Unit)
        }
        else -> {
            val scope = p1 as FlowCollector<Any?>
            val args = p2 as Array<Any?>
            PipelineSuspendLambda(KIND_ACTION_LANG, captured = captured as suspend (Any?, Any?) -> Any?).apply {
                slot0 = scope
                slot1 = args
            }.invokeSuspend(Unit)
        }
    }

    /**
     * Returns the reduced SwitchState for KIND_INPUT_STATE and Unit from the other branches, since
     * emit returns Unit. The input parameter is never read.
     */
    suspend fun invokeSuspend(input: Any?): Any? = when (kind) {
        KIND_AD_RESULT -> {
            val slot = captured as AdSlotView
            // Suspends until the loader yields a result, which is handled below as a failure, idle
            // or reset.
            val result = (slot0 as AdLoaderBridge).awaitResult()
            val showProgress = slot1 as ValueHolder
            when (val value = result) {
                is AdLoaderFailure -> {
                    // A failure is shown only while the progress flag is false. For example, with
                    // value.value true the error is dropped.
                    if (!showProgress.value.value) {
                        // Skip the request while the ad host is still busy.
                        var busy = false
                        // If asking for ad info throws RemoteException, the exception is logged
                        // and busy stays false, so the error is still shown.
                        try {
                            val info = slot.adHost.adInfo
                            if (info != null && info.isShowing) {
                                busy = true
                            }
                        } catch (e: RemoteException) {
                            RemoteCallLogger.log("#007 Could not call remote method.", e)
                        }
                        if (!busy) {
                            slot.show(value.error)
                        }
                    }
                }
                AdLoaderIdle -> Unit
                // Hides and resets the slot and clears the progress flag, so a later failure can
                // be shown again.
                AdLoaderReset -> {
                    slot.visibility = View.GONE
                    slot.reset()
                    showProgress.value.value = false
                }
            }
            Unit
        }
        // The array must hold six entries in this order: a Locale, a Boolean, the provider list
        // and three Booleans. A shorter array throws ArrayIndexOutOfBoundsException.
        KIND_VIEW_RECOGNIZER -> {
            val scope = slot0 as FlowCollector<Any?>
            val values = slot1 as Array<Any?>
            scope.emit(
                ExtraSpec(
                    values[0] as Locale,
                    values[1] as Boolean,
                    values[2] as List<RecognizerProviderConfig>,
                    values[3] as Boolean,
                    values[4] as Boolean,
                    values[5] as Boolean
                )
            )
        }
        // The array must hold seven entries: a SpeechSpec followed by six Booleans, in the order
        // the SpeechSpecValue constructor takes them.
        KIND_VIEW_LANG -> {
            val scope = slot0 as FlowCollector<Any?>
            val values = slot1 as Array<Any?>
            scope.emit(
                SpeechSpecValue(
                    values[0] as SpeechSpec,
                    values[1] as Boolean,
                    values[2] as Boolean,
                    values[3] as Boolean,
                    values[4] as Boolean,
                    values[5] as Boolean,
                    values[6] as Boolean
                )
            )
        }
        // The array must hold ten entries. Indices 2 and 7 are read as Number and converted with
        // toInt, so any boxed numeric type is accepted. The values reach the builder in a
        // different order than they are read here, so reordering either side must keep each value
        // paired with the right parameter.
        KIND_VIEW_RESULT -> {
            val scope = slot0 as FlowCollector<Any?>
            val values = slot1 as Array<Any?>
            val host = (captured as SettingsListLoader).host
            val priority = values[0] as SettingsGroupBuilderSource
            val highlight = values[1] as Boolean
            val defaultItem = (values[2] as Number).toInt()
            val autoSelect = values[3] as Boolean
            val useTitle = values[4] as SettingsListParams
            val fontItem = values[5] as Boolean
            val providersList = values[6] as SettingsExtra
            val configRow = (values[7] as Number).toInt()
            val extra = values[8] as ExtraSpec
            val spec = values[9] as SpeechSpecValue
            // The builder fills a fresh list through SettingsCollector, and the list is emitted
            // only after the builder's invoke has returned.
            scope.emit(
                ArrayList<Any?>().also { list ->
                    PreferenceScreenBuilder(
                        host,
                        useTitle,
                        extra,
                        spec,
                        priority,
                        defaultItem,
                        autoSelect,
                        highlight,
                        providersList,
                        configRow,
                        fontItem
                    ).invoke(SettingsCollector(list))
                }
            )
        }
        KIND_INPUT_EVENT -> {
            val workflow = captured as RecWorkflowController
            val scope = slot0 as FlowCollector<Any?>
            val event = slot1 as RecognizerEvent
            // The event is emitted before any popup handling or delay, so downstream sees it at
            // once even for DelayedPromptEvent.
            scope.emit(event)
            // Close the popup left over from an earlier event.
            if (event is DismissEvent || event is DelayedPromptEvent) {
                // popupRef holds a WeakReference, so a popup that has already been collected is
                // skipped without error.
                workflow.popupRef?.get()?.let { PopupCloser.close(it) }
            }
            if (event !is DelayedPromptEvent) {
                Unit
            } else {
                // Waits 5000 ms before showing the prompt popup. Because delay is cancellable,
                // cancelling the collecting coroutine during the wait stops the popup from
                // launching.
                delay(5000L)
                val popup = PopupLauncher.launch(
                    (workflow.host as HostFragment).requireParent().panel.anchorView(),
                    ControllerCallback(7, workflow)
                )
                // Stores the new popup so that a later DismissEvent or DelayedPromptEvent can
                // close it.
                workflow.popupRef = WeakReference(popup)
                Unit
            }
        }
        KIND_INPUT_STATE -> {
            val event = slot0 as SpeechEvent
            val state = slot1 as SwitchState
            val session = captured as SpeechSession
            // The state is reduced first, and then the incoming event's activeRecognition is
            // compared with the reduced one. Non-null before and null after means recognition has
            // just ended.
            val updated = SpeechSession.reduceState(session, event, state)
            // Release the recognizer once recognition has ended.
            if (event.activeRecognition != null && updated.activeRecognition == null) {
                val recognizerHost = session.recognizerHost as SpeechRecognizerHost
                // The read, destroy and clear happen together under the host's lock, so two runs
                // of this branch on the same host cannot both destroy the same recognizer.
                synchronized(recognizerHost) {
                    val recognizer = recognizerHost.recognizer
                    recognizer?.destroy()
                    recognizerHost.recognizer = null
                }
            }
            updated
        }
        // Unlike the other action kinds, slot1 holds p2 as passed rather than an argument array,
        // and the action's result is emitted as is.
        KIND_ACTION -> {
            val scope = slot0 as FlowCollector<Any?>
            val action = captured as suspend (Any?) -> Any?
            val result = action.invoke(slot1)
            scope.emit(result)
        }
        // args needs at least three entries. Any entries past index 2 are ignored.
        KIND_ACTION_SPEECH -> {
            val scope = slot0 as FlowCollector<Any?>
            val action = captured as suspend (Any?, Any?, Any?) -> Any?
            val args = slot1 as Array<Any?>
            scope.emit(action.invoke(args[0], args[1], args[2]))
        }
        else -> {
            // args needs at least two entries. Any entries past index 1 are ignored.
            val scope = slot0 as FlowCollector<Any?>
            val action = captured as suspend (Any?, Any?) -> Any?
            val args = slot1 as Array<Any?>
            scope.emit(action.invoke(args[0], args[1]))
        }
    }

    companion object {
        /**
         * These codes are private, so code outside this class must pass the raw number as kind.
         * Changing a value here changes which branch such a caller reaches in both invoke and
         * invokeSuspend.
         */
        private const val KIND_AD_RESULT = 0
        private const val KIND_VIEW_RECOGNIZER = 1
        private const val KIND_VIEW_LANG = 2
        private const val KIND_VIEW_RESULT = 3
        private const val KIND_INPUT_EVENT = 4
        private const val KIND_INPUT_STATE = 5
        private const val KIND_ACTION = 6
        private const val KIND_ACTION_SPEECH = 7
        private const val KIND_ACTION_LANG = 8
    }
}
