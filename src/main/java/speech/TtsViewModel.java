package speech;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.W_2;
import androidx.lifecycle.r;
import androidx.lifecycle.z_2;

import channels.MessageQueue;
import collections.EmptyEntries;
import collections.EmptyItems;
import com.google.android.gms.internal.play_billing.C_2;
import coroutines.BillingClientHolder;
import coroutines.Completable;
import coroutines.Job;
import app.factory.LazyProvider;
import flow.CoroutineHost;
import flow.CoroutineRunner;
import flow.SharedFlow;
import flow.StartPolicy;
import app.lifecycle.DelegatingFlowWrapper;
import valnodex.KotlinChecks;
import runtime.ResultKt;
import streams.EventStream;

/**
 * Holds one text-to-speech session tied to a lifecycle. start() launches engine setup at most once
 * at a time, and stop() clears the voices and halts speech.
 */
public final class TtsViewModel {

    public final Context context;

    public final r scope;

    public final EventStream startRequests;

    public final EventStream speakRequests;

    public final EventStream stopRequests;

    public final Object lock;

    public final SharedFlow activeSession;

    public final SharedFlow voicesState;

    public final MessageQueue pendingUtterances;

    public final CoroutineHost uiState;

    public Job job;

    public TtsViewModel(Application application, z_2 lifecycle) {
        KotlinChecks.checkNotNull(application, "context");
        KotlinChecks.checkNotNull(lifecycle, "lifecycle");
        this.context = application;
        this.scope = W_2.g(lifecycle);
        this.startRequests = C_2.d(1, 30, false);
        this.speakRequests = C_2.d(1, 30, false);
        this.stopRequests = C_2.d(1, 30, false);
        this.lock = new Object();
        // Null until a SpeechEngine is set. start() reads null as "no session yet".
        this.activeSession = CoroutineRunner.stateOf(null);
        this.voicesState = CoroutineRunner.stateOf(EmptyItems.INSTANCE);
        this.pendingUtterances = new MessageQueue(Integer.MAX_VALUE, Integer.MAX_VALUE);
        // uiState starts as FALSE and changes only when a distinct value of voicesState passes
        // through SpeechReadyMapper.
        this.uiState = CoroutineRunner.stateIn(CoroutineRunner.onEachValue(CoroutineRunner.distinctValues(new DelegatingFlowWrapper(voicesState, 23)), new SpeechReadyMapper(this, null)), scope, StartPolicy.DEFAULT, Boolean.FALSE);
        BillingClientHolder.launch(scope, null, null, new AwaitStartedState(lifecycle, this, null), 3);
        BillingClientHolder.launch(scope, null, null, new CollectSpeechQueue(this, null), 3);
        ResultKt.addObserver(lifecycle, new LazyProvider(16, this));
    }

    public final void start() {
        // Under the lock, the session check, the job check and the launch act as one step, so two
        // callers cannot both launch InitTextToSpeech.
        synchronized (lock) {
            if (activeSession.getValue() == null) {
                Completable job = this.job;
                // A new init is launched only when none exists or the last one has finished. An
                // init still running is left alone.
                if (job == null || job.isFinished()) {
                    this.job = BillingClientHolder.launch(scope, null, null, new InitTextToSpeech(this, null), 3);
                    com.google.android.gms.internal.play_billing.C_2.k(startRequests);
                }
            }
        }
    }

    public final void stop() {
        synchronized (voicesState) {
            voicesState.setValue(EmptyItems.INSTANCE);
        }
        SpeechEngine speechEngine = (SpeechEngine) activeSession.getValue();
        if (speechEngine != null) {
            // A return of 0 counts as success. Any other value emits StopFailed after the state
            // below is cleared.
            int tts = speechEngine.tts.stop();
            boolean succeeded = tts == 0;
            // The engine state is cleared whether or not stop succeeded.
            speechEngine.state.setValue(EmptyEntries.INSTANCE);
            if (!succeeded) {
                com.google.android.gms.internal.play_billing.C_2.l(stopRequests, StopFailed.INSTANCE);
            }
        }
    }
}
