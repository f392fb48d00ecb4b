/*
 * Drives the dictation flow for an editor host. workflowState holds the speech session's status,
 * and localeState combines the audio state's language, locale list and filter flag through
 * LocaleListFilter. Both are started eagerly in the lifecycle scope. The constructor also wires
 * collectors for session errors, permission results, session state and lifecycle events.
 * maybeStartRecording gates a start on no prompt showing and an idle session. It then shows the
 * mode dialog or calls applyRecMode, which either shows the prompt fragment or requests
 * RECORD_AUDIO with a bundle flag.
 */
package app.rec;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import app.lifecycle.DelegatingFlowWrapper;

import app.lifecycle.EditorFragment;

import kotlin.collections.SetsKt;

import app.ui.AppUtils;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleKt;

import adloader.SpeechSession;


import app.perms.PermissionRequester;

import kotlinx.coroutines.channels.Channel;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.SharingStarted;

import kotlinx.coroutines.flow.StateFlow;











import kotlin.jvm.internal.Intrinsics;

import app.dialogs.PromptFragment;


import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class RecWorkflowController implements Workflow {
    public static final VolumeHelper VOLUME_HELPER = new VolumeHelper();
    public static final Set sentenceEnds = SetsKt.setOf(new Character[]{'.', '!', '?', '\n'});
    public static boolean initialized;
    public final CoroutineContextLike host;
    public final SpeechSession recorder;
    public final StandardRecorder standardRecorder;
    public WeakReference hostRef;
    public final Channel channel;
    public final StateFlow workflowState;
    public final StateFlow localeState;

    public RecWorkflowController(EditorFragment host, Lifecycle lifecycleOwner, SpeechSession contRec,
                                 StandardRecorder stdRec) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(contRec, "contRec");
        Intrinsics.checkNotNullParameter(stdRec, "stdRec");
        this.host = host;
        this.recorder = contRec;
        this.standardRecorder = stdRec;
        // Flows made with stateIn below live as long as this lifecycle scope.
        androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(lifecycleOwner);
        this.channel = RecFlows.eventQueue();
        // The session's status: null while idle.
        Flow workflowFlow = RecFlows.statuses(contRec.getFlow());
        SharingStarted startPolicy = SharingStarted.Companion.getEagerly();
        // Eagerly begins collecting right away; the value is null until the first status arrives.
        this.workflowState = FlowKt.stateIn(workflowFlow, scope, startPolicy, null);

        Flow localeFlow = ((AudioSessionState) host.getAudioState()).language;
        Flow localesFlow = ((AudioSessionState) host.getAudioState()).locales;
        Flow filterFlow = ((AudioSessionState) host.getAudioState()).filterEnabled;
        // Arity 4 means locale, locales, filterEnabled and then the continuation. The flows
        // below must keep that same order.
        LocaleListFilter filter = new LocaleListFilter(4, null);
        // The combined value is null initially and whenever the filter flag is off.
        Flow combined = FlowKt.combine(
                localeFlow, localesFlow, filterFlow, filter
        );
        this.localeState = FlowKt.stateIn(combined, scope, startPolicy, null);
        // promptShowing is set from whether a fragment with the prompt tag is already attached,
        // for example after recreation, so maybeStartRecording does not start a second prompt.
        stdRec.promptShowing.setValue(AppUtils.getFragmentManager(host).findFragmentByTag(
                "tech.dravalia.common.rec.RecUiHelper.recWorkflow"
        ) != null);
        // Session error events are handled only while the lifecycle is at least RESUMED.
        RecFlows.collectAtState(contRec.getEventFlow(), lifecycleOwner,
                Lifecycle.State.RESUMED, new ShowErrorSnackbarJob(host));
        RecFlows.launch(scope,
                                   new CollectWhenStartedJob(lifecycleOwner, host, this));
        Flow permissionResults = host.getPermissionRequester().getResults();
        // Permission results are collected only while the lifecycle is at least STARTED.
        Lifecycle.State startedState = Lifecycle.State.STARTED;
        androidx.lifecycle.LifecycleCoroutineScope startedScope = LifecycleKt.getCoroutineScope(lifecycleOwner);
        LifecycleFlowCollector collector =
                new LifecycleFlowCollector(permissionResults, lifecycleOwner, startedState, this);
        RecFlows.launch(startedScope, collector);
        ResultSuspend stateJob = new ResultSuspend(null, this);
        RecFlows.collectIn(contRec.getStateFlow(), lifecycleOwner, stateJob);

        final Flow lifecycleEvents = RecFlows.lifecycleEvents(lifecycleOwner);
        DelegatingFlowWrapper eventWrapper = new DelegatingFlowWrapper(lifecycleEvents, 19);
        ConfigChangeSuspend eventJob = new ConfigChangeSuspend(null, this);
        FlowKt.launchIn(FlowKt.onEach(eventWrapper, eventJob), scope);
    }

    /**
     * Snapshots the current language and both prompt flags at call time and queues them with the
     * word and mode on the channel.
     */
    public final void postPromptEvent(String word, RecMode recMode) {
        CoroutineScopeLike model = host.getAudioState();
        AudioSessionState session = (AudioSessionState) model;
        PromptEvent event = new PromptEvent(word, (Locale) session.language.getValue(),
                (Boolean) session.promptFlag.state.getValue(), (Boolean) session.promptExtraFlag.state.getValue(),
                recMode
        );
        RecFlows.post(channel, event);
    }

    public final void applyRecMode(RecMode recMode) {
        Intrinsics.checkNotNullParameter(recMode, "recMode");
        // Branches on ordinal: 0 shows the prompt fragment, 1 requests the audio permission, and
        // any other ordinal does nothing.
        int ordinal = recMode.ordinal();
        CoroutineContextLike host = this.host;
        switch (ordinal) {
            case 0:
                // Skipped when the fragment manager's state is already saved, since fragment
                // transactions are not allowed then; promptShowing becomes true only when
                // showFragment reports success.
                if (!AppUtils.getFragmentManager(host).isStateSaved() && RecFlows.showFragment(host,
                                                             new PromptFragment(),
                                                             "tech.dravalia.common.rec.RecUiHelper.recWorkflow",
                                                             false
                                                     )) {
                    standardRecorder.promptShowing.setValue(Boolean.TRUE);
                }
                break;
            case 1:
                PermissionRequester requester = ((EditorFragment) host).getPermissionRequester();
                // The bundle flag uses the same key that RecordAudioPermissionCheck checks, so
                // only this request's grant leads to a start.
                requester.request(
                        (Collection) CollectionsKt.listOf("android.permission.RECORD_AUDIO"),
                        BundleKt.bundleOf(new Pair("tech.dravalia.common.rec.RecUiHelper", Boolean.TRUE))
                );
                break;
        }
    }

    public final void maybeStartRecording(boolean chooseMode) {
        // Does nothing while a prompt is showing or while workflowState is non-null, meaning a
        // session is already active.
        if (!((Boolean) standardRecorder.promptShowing.getValue()).booleanValue()) {
            if (workflowState.getValue() == null) {
                CoroutineContextLike host = this.host;
                // With chooseMode the dialog opens without the start flag.
                if (chooseMode) {
                    RecFlows.showDialog(host, new SelectRecModeDialog()
                    );
                    return;
                }
                EditorFragment editor = (EditorFragment) host;
                if (((Boolean) ((AudioSessionState) editor.getAudioState()).askRecMode.getValue()).booleanValue()) {
                    // Its OK then starts dictation in the mode chosen there.
                    SelectRecModeDialog dialog = new SelectRecModeDialog();
                    dialog.setArguments(BundleKt.bundleOf(new Pair(SelectRecModeDialog.START_DICTATION, Boolean.TRUE)));
                    RecFlows.showDialog(host, dialog
                    );
                    return;
                }
                // Otherwise the stored mode is applied directly.
                applyRecMode((RecMode) ((AudioSessionState) editor.getAudioState()).recMode.getValue());
            }
        }
    }
}
