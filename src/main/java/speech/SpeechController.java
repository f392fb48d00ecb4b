package speech;

import androidx.lifecycle.W_2;
import app.appset.ComponentHolder;
import app.flow.CoroutineHost;
import app.flow.CoroutineRunner;
import app.flow.Flow;
import app.flow.FlowCollector;
import app.flow.SharedFlowImpl;
import app.flow.SharingStarted;
import app.flow.internal.TransformedFlow;
import app.lifecycle.DelegatingFlowWrapper;
import app.lifecycle.EditorFragment;
import app.results.ResultKt;
import app.ui.FlowCollectorWrapper;
import com.google.android.gms.internal.play_billing.C_2;
import valnodex.KotlinChecks;

public final class SpeechController {
   
   public final SpeechHostCallbacks host;
   public final ComponentHolder lifecycleScope;
   public final CoroutineHost speakingState;
   
   public SpeechController(EditorFragment host, androidx.lifecycle.z_2 lifecycleOwner, DelegatingFlowWrapper powerManager, FlowCollector isRecActive) {
      KotlinChecks.checkNotNullParameter(host, "host");
      KotlinChecks.checkNotNullParameter(isRecActive, "isRecActive");
      this.host = host;
      androidx.lifecycle.r scope = W_2.g(lifecycleOwner);
      this.lifecycleScope = C_2.d(0, 31, false);

      final CoroutineHost isSpeaking = host.getSpeechService().uiState;
      StateCombiner combiner = new StateCombiner(4, null);
      // Order matters: StateCombiner takes speaking, blocked, enabled, so isRecActive acts as
      // blocked and powerManager as enabled.
      FlowCollector[] sources = new FlowCollector[]{isSpeaking, isRecActive, powerManager};
      // Shared eagerly in the lifecycle scope, with null as the value before the first combined
      // state.
      this.speakingState = CoroutineRunner.stateIn(new FlowCollectorWrapper(sources, 9, combiner), scope, SharingStarted.EAGERLY, null);
      Flow lifecycleFlow = ResultKt.lifecycleFlow(lifecycleOwner);
      // Lifecycle events and isRecActive both feed the stop triggers. Each collected trigger stops
      // the host's speech service.
      TransformedFlow stopTriggers = CoroutineRunner.transformFlow(new FlowCollectorWrapper(lifecycleFlow, 7, this), new DelegatingFlowWrapper(isRecActive, 24));
      ControllerStopCollector stopCollector = new ControllerStopCollector(this, null);
      CoroutineRunner.collectIn(new SharedFlowImpl(stopTriggers, stopCollector, 2), scope);
   }
}
