/*
 * Drives a text-to-speech session whose background work lives in SpeechJobs and runs in the
 * lifecycle's coroutine scope. The constructor creates the event channels and state flows. It then
 * starts the speaking loop, the error collector and a close-on-destroy hook, and each of those
 * calls receives this object after every field is set. getStart, getFailures and getError expose
 * the channels to collectors.
 */
package speech;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Semaphore;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.SemaphoreKt;

/**
 * Holds one text-to-speech session tied to a lifecycle. start() launches engine setup at most once
 * at a time, and stop() clears the queued requests and halts speech.
 */
public final class TtsViewModel implements SpeechState {

    public final Context context;

    public final LifecycleCoroutineScope scope;

    public final Channel<Unit> startRequests;

    public final Channel<Unit> initFailed;

    public final Channel<SpeechCommand> failures;

    /**
     * Guards the engine check and the job launch in start, so concurrent calls cannot launch two
     * init jobs.
     */
    public final Object lock;

    public final MutableStateFlow<SpeechEngine> engine;

    public final MutableStateFlow<List<SpeakRequest>> speakRequests;

    public final Semaphore requestSignal;

    public final StateFlow<Boolean> uiState;

    /**
     * The most recent init job; once it has completed, a new attempt is allowed.
     */
    public Job job;

    public TtsViewModel(Application application, Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.context = application;
        this.scope = LifecycleKt.getCoroutineScope(lifecycle);
        this.startRequests = SpeechJobs.eventChannel();
        this.initFailed = SpeechJobs.eventChannel();
        this.failures = SpeechJobs.eventChannel();
        this.lock = new Object();
        this.engine = StateFlowKt.MutableStateFlow(null);
        this.speakRequests = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        // Semaphore(permits, acquiredPermits) with both set to Integer.MAX_VALUE starts with no
        // free permits, so an acquire suspends until something releases a permit.
        this.requestSignal = SemaphoreKt.Semaphore(Integer.MAX_VALUE, Integer.MAX_VALUE);
        // uiState starts as FALSE and changes only when a distinct value of speakRequests passes
        // through toggleSpeechReady.
        this.uiState = SpeechJobs.speakingState(this);
        SpeechJobs.launchSpeakLoop(this, lifecycle);
        SpeechJobs.launchErrorCollector(this);
        SpeechJobs.closeOnDestroy(this, lifecycle);
    }

    public final void start() {
        synchronized (lock) {
            if (engine.getValue() == null) {
                Job job = this.job;
                // Example: the first call sees job as null and launches. A call made while that
                // job runs does nothing. If the job completes without an engine being set, the
                // next call launches again.
                if (job == null || job.isCompleted()) {
                    this.job = SpeechJobs.launchInit(this);
                    ChannelsKt.trySendBlocking(startRequests, Unit.INSTANCE);
                }
            }
        }
    }

    public final void stop() {
        synchronized (speakRequests) {
            speakRequests.setValue(CollectionsKt.emptyList());
        }
        SpeechEngine speechEngine = engine.getValue();
        if (speechEngine != null) {
            int tts = speechEngine.tts.stop();
            // Only a stop result of 0 counts as success. The state set is cleared either way, and
            // a failure is reported once on the failures channel.
            boolean succeeded = tts == 0;
            speechEngine.state.setValue(SetsKt.emptySet());
            if (!succeeded) {
                ChannelsKt.trySendBlocking(failures, StopFailed.INSTANCE);
            }
        }
    }

    @Override
    public Flow<Unit> getStart() { return FlowKt.receiveAsFlow(startRequests); }

    @Override
    public Flow<SpeechCommand> getFailures() { return FlowKt.receiveAsFlow(failures); }

    @Override
    public Flow<Unit> getError() { return FlowKt.receiveAsFlow(initFailed); }
}
