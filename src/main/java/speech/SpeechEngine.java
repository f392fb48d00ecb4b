package speech;

import android.speech.tts.TextToSpeech;
import java.io.Closeable;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Wraps a TextToSpeech engine and exposes its utterance events and state.
 */
public final class SpeechEngine implements Closeable {
   
   public static int instanceCount;
   public final TextToSpeech tts;
   public final MutableSharedFlow<UtteranceEvent> events;
   public final MutableStateFlow<Set<String>> state;
   
   public SpeechEngine(TextToSpeech tts)
   {
      this.tts = tts;
      this.events = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
      // Starts as the empty set. Holds accepted ids until each one finishes, stops or fails.
      this.state = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
      UtteranceListener listener = new UtteranceListener(this);
      // Fails construction if the listener cannot be attached, since state and events would then
      // never change.
      if( tts.setOnUtteranceProgressListener(listener) != TextToSpeech.SUCCESS )
         throw new IllegalStateException("Can't set UtteranceProgressListener");
   }
   
   @Override
   public void close()
   {
      // Detaches the listener before shutdown, so this engine receives no callbacks after close.
      tts.setOnUtteranceProgressListener(null);
      this.tts.shutdown();
   }
}
