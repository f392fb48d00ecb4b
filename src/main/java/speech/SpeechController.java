package speech;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import app.lifecycle.DelegatingFlowWrapper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class SpeechController {
   
   public final SpeechHostCallbacks host;
   public final Channel readAloudRequests;
   public final StateFlow speakingState;
   
   public SpeechController(SpeechHostCallbacks host, Lifecycle lifecycleOwner, Flow hasText, Flow isRecActive) {
      Intrinsics.checkNotNullParameter(host, "host");
      Intrinsics.checkNotNullParameter(isRecActive, "isRecActive");
      this.host = host;
      LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(lifecycleOwner);
      this.readAloudRequests = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);

      final StateFlow isSpeaking = host.getSpeechService().uiState;
      StateCombiner combiner = new StateCombiner(4, null);
      // Order matters: StateCombiner takes speaking, blocked, enabled, so isRecActive acts as
      // blocked and hasText as enabled.
            // Shared eagerly in the lifecycle scope, with null as the value before the first combined
      // state.
      this.speakingState = FlowKt.stateIn(FlowKt.combine(isSpeaking, isRecActive, hasText, combiner::invoke), scope, SharingStarted.Companion.getEagerly(), null);
      Flow lifecycleFlow = LifecycleKt.getEventFlow(lifecycleOwner);
      // The lifecycle stopping and isRecActive turning true both feed the stop triggers. Each collected trigger stops
      // the host's speech service.
      Flow stopTriggers = FlowKt.merge(new DelegatingFlowWrapper(lifecycleFlow, 19), new DelegatingFlowWrapper(isRecActive, 24));
      ControllerStopCollector stopCollector = new ControllerStopCollector(this, null);
      FlowKt.launchIn(FlowKt.onEach(stopTriggers, stopCollector), scope);
   }
}
