package app.rec;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;

import A4.ListHelpers;

import C4.DelegatingFlowWrapper;

import C4.EditorFragment;

import K3.SetsKt;

import L4.AppUtils;

import L4.DelegatingMutableState;

import L4.FlowCollectorWrapper;

import R4.SpeechSession;

import J4.PipelineSuspendLambda;

import M2.ViewTransformHelper;

import V0.PermissionRequester;

import Y0.Clock;

import i4.CoroutineLauncher;

import l4.Channel;

import l4.CoroutineHost;

import l4.EventFlow;

import l4.FlowCollector;

import l4.FlowOps;

import l4.OnEachFlow;

import l4.SharedFlow;

import l4.StartPolicies;

import l4.StartPolicy;

import m4.TransformedFlow;

import app.appset.ComponentHolder;

import X2.ResultKt;

import X3.KotlinChecks;

import T4.PromptFragment;

import d1.ViewCompat;

import a2.BundleHelpers;

import J3.Pair;

public final class RecWorkflowController implements Workflow {
    public static final ViewTransformHelper SHARED_FLOW = new ViewTransformHelper(8);
    public static final Set SENTENCE_END_CHARS = SetsKt.setOf(new Character[]{'.', '!', '?', '\n'});
    public static boolean initialized;
    public final CoroutineContextLike host;
    public final SpeechSession recorder;
    public final Clock standardRecorder;
    public WeakReference hostRef;
    public final ComponentHolder channel;
    public final CoroutineHost workflowState;
    public final CoroutineHost localeState;

    /**
     * Every collector below is tied to lifecycleOwner: errors are shown only while RESUMED, and
     * permission results are handled only while at least STARTED.
     */
    public RecWorkflowController(EditorFragment host, androidx.lifecycle.z_2 lifecycleOwner, SpeechSession contRec,
                                 Clock stdRec) {
        KotlinChecks.checkNotNullParameter(host, "host");
        KotlinChecks.checkNotNullParameter(contRec, "contRec");
        KotlinChecks.checkNotNullParameter(stdRec, "stdRec");
        this.host = host;
        this.recorder = contRec;
        this.standardRecorder = stdRec;
        androidx.lifecycle.r scope = androidx.lifecycle.W_2.g(lifecycleOwner);
        this.channel = com.google.android.gms.internal.play_billing.C_2.d(0, 31, false);
        TransformedFlow workflowFlow = FlowOps.transform(new DelegatingFlowWrapper((CoroutineHost) contRec.flow, 20),
                                        new PipelineSuspendLambda(this, null, 4));
        StartPolicy startPolicy = StartPolicies.DEFAULT;
        this.workflowState = FlowOps.share(workflowFlow, scope, startPolicy, null);

        DelegatingMutableState localeFlow = ((AudioSessionState) host.getModel()).locale;
        DelegatingMutableState localesFlow = ((AudioSessionState) host.getModel()).locales;
        DelegatingMutableState filterFlow = ((AudioSessionState) host.getModel()).filterEnabled;
        // Arity 4 means locale, locales, filterEnabled and then the continuation. The flow array
        // below must keep that same order.
        LocaleListFilter filter = new LocaleListFilter(4, null);
        FlowCollector combined = new FlowCollectorWrapper(
                new FlowCollector[]{localeFlow, localesFlow, filterFlow}, 9, filter
        );
        this.localeState = FlowOps.share(combined, scope, startPolicy, null);
        ((SharedFlow) stdRec.state).setValue(AppUtils.requireNotNullValue(host).findByTag(
                "tech.dravalia.common.rec.RecUiHelper.recWorkflow"
        ) != null);
        ResultKt.collectAtState((ComponentHolder) contRec.eventFlow, lifecycleOwner,
                androidx.lifecycle.p_2.RESUMED, new ShowErrorSnackbarJob(host, null));
        CoroutineLauncher.launch(scope, null, null,
                                   new CollectWhenStartedJob(lifecycleOwner, host, this, null), 3);
        // applyRecMode case 1 tags its request bundle with the same key that
        // RecordAudioPermissionCheck checks on the result.
        Channel permissionResults = (Channel) host.getPermissionRequester().results;
        androidx.lifecycle.p_2 startedState = androidx.lifecycle.p_2.STARTED;
        androidx.lifecycle.r startedScope = androidx.lifecycle.W_2.g(lifecycleOwner);
        LifecycleFlowCollector collector =
                new LifecycleFlowCollector(permissionResults, lifecycleOwner, startedState, null, this);
        CoroutineLauncher.launch(startedScope, null, null, collector, 3);
        ObserveStateJob stateJob = new ObserveStateJob(null, this);
        ResultKt.collectIn((ComponentHolder) contRec.stateFlow, lifecycleOwner, stateJob);

        final EventFlow lifecycleEvents = ResultKt.lifecycleEvents(lifecycleOwner);
        DelegatingFlowWrapper eventWrapper = new DelegatingFlowWrapper(lifecycleEvents, 19);
        ObserveEventJob eventJob = new ObserveEventJob(null, this);
        FlowOps.launch(new OnEachFlow(eventWrapper, eventJob, 2), scope);
    }

    /**
     * Takes the locale and both prompt flags as they are at call time. Later changes do not reach
     * an event already sent.
     */
    public final void postPromptEvent(String word, RecMode recMode) {
        SessionModel model = ((EditorFragment) host).getModel();
        AudioSessionState session = (AudioSessionState) model;
        PromptEvent event = new PromptEvent(word, (Locale) session.locale.state.getValue(),
                (Boolean) session.promptFlag.state.getValue(), (Boolean) session.promptExtraFlag.state.getValue(),
                recMode
        );
        com.google.android.gms.internal.play_billing.C_2.l(channel, event);
    }

    /**
     * Dispatches on RecMode ordinal, so reordering the enum changes the behaviour. Ordinals other
     * than 0 and 1 do nothing.
     */
    public final void applyRecMode(RecMode recMode) {
        KotlinChecks.checkNotNullParameter(recMode, "recMode");
        int ordinal = recMode.ordinal();
        CoroutineContextLike host = this.host;
        switch (ordinal) {
            case 0:
                // Showing is skipped once state is saved, since fragment transactions after that
                // point fail. The recorder flag is set only when the fragment was actually shown.
                if (!AppUtils.requireNotNullValue(host).isStateSaved() && ViewCompat.showFragment(host,
                                                             new PromptFragment(),
                                                             "tech.dravalia.common.rec.RecUiHelper.recWorkflow",
                                                             false
                                                     )) {
                    ((SharedFlow) standardRecorder.state).setValue(Boolean.TRUE);
                }
                break;
            case 1:
                PermissionRequester requester = ((EditorFragment) host).getPermissionRequester();
                requester.request(
                        (Collection) ListHelpers.listOf("android.permission.RECORD_AUDIO"),
                        BundleHelpers.bundleOf(new Pair("tech.dravalia.common.rec.RecUiHelper", Boolean.TRUE))
                );
                break;
        }
    }

    /**
     * Does nothing while the prompt is showing or a workflow value is already present.
     */
    public final void maybeStartRecording(boolean chooseMode) {
        if (!((Boolean) ((SharedFlow) standardRecorder.state).getValue()).booleanValue()) {
            if (workflowState.current.getValue() == null) {
                CoroutineContextLike host = this.host;
                // An explicit request to choose, or the ask-every-time setting, opens the mode
                // dialog. Otherwise the stored mode is applied directly.
                if (chooseMode) {
                    ViewCompat.showDialog(host, new SelectRecModeDialog(),
                                                        true, 4
                    );
                    return;
                }
                EditorFragment editor = (EditorFragment) host;
                if (((Boolean) ((AudioSessionState) editor.getModel()).askRecMode.state.getValue()).booleanValue()) {
                    ViewCompat.showDialog(host, new SelectRecModeDialog(),
                                                        true, 4
                    );
                    return;
                }
                applyRecMode((RecMode) ((AudioSessionState) editor.getModel()).recMode.state.getValue());
            }
        }
    }
}
