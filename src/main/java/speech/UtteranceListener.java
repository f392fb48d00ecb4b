package speech;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Forwards TextToSpeech progress callbacks to SpeechEngine. Every end of an utterance removes its
 * id from state and emits one event.
 */
public final class UtteranceListener extends UtteranceProgressListener {
   
   public final SpeechEngine engine;
   /**
    * Id and start time of the latest started utterance. They separate a late error from an early
    * one.
    */
   public Pair<String, Long> pending;

   public UtteranceListener(SpeechEngine engine) {
      this.engine = engine;
   }
   
   @Override
   public void onError(String utteranceId, int errorCode) {
      Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
      MutableStateFlow stateFlow = this.engine.state;
      // Retries until compareAndSet succeeds, so an id added concurrently by another callback is
      // never lost.
      while (true) {
         Object oldState = stateFlow.getValue();
         if (stateFlow.compareAndSet(oldState, SetsKt.minus((Set)oldState, utteranceId))) {
            break;
         }
      }
      this.engine.events.tryEmit(new SpeechError(utteranceId, errorCode));
   }
   
   @Override
   public void onError(String utteranceId) {
      Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
      String pendingId = this.pending == null ? null : this.pending.getFirst();
      long duration = this.pending == null ? 0L : this.pending.getSecond().longValue();
      // Example: a start at 1000 ms with an error at 1150 ms gives 150 > 100, so it becomes a
      // stop. An error at 1050 ms becomes TextToSpeech.ERROR. A null pending always becomes an error.
      boolean finished = utteranceId.equals(pendingId) && (System.currentTimeMillis() - duration > 100L);
      if (finished) {
         // an error more than 100 ms after this utterance started is reported as an interruption
         this.onStop(utteranceId, true);
      } else {
         // Reported as TextToSpeech.ERROR, since this callback carries no error code.
         this.onError(utteranceId, TextToSpeech.ERROR);
      }
   }
   
   @Override
   public void onStart(String utteranceId) {
      Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
      long timestamp = System.currentTimeMillis();
      // Replaces any earlier entry, so only the latest started utterance is tracked.
      this.pending = new Pair<>(utteranceId, timestamp);
      this.engine.events.tryEmit(new SpeechStart(utteranceId));
   }
   
   @Override
   public void onStop(String utteranceId, boolean interrupted) {
      Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
      MutableStateFlow stateFlow = this.engine.state;
      while (true)
      {
         Object oldState = stateFlow.getValue();
         if (stateFlow.compareAndSet(oldState, SetsKt.minus((Set)oldState, utteranceId))) {
            break;
         }
      }
      this.engine.events.tryEmit(new TtsCancelEvent(utteranceId, interrupted));
   }
   
   @Override
   public void onDone(String utteranceId) {
      Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
      MutableStateFlow stateFlow = this.engine.state;
      while (true) {
         Object oldState = stateFlow.getValue();
         if (stateFlow.compareAndSet(oldState, SetsKt.minus((Set)oldState, utteranceId))) {
            break;
         }
      }
      this.engine.events.tryEmit(new TtsDoneEvent(utteranceId));
   }
}
