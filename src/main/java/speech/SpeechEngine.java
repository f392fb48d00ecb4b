package speech;

import android.speech.tts.TextToSpeech;
import java.io.Closeable;
import app.collections.EmptySet;
import app.flow.CoroutineRunner;
import app.flow.MutableSharedFlow;
import app.flow.SharedFlow;

/**
 * Wraps a TextToSpeech engine and exposes its utterance events and state.
 */
public final class SpeechEngine implements Closeable {
   
   public static int instanceCount;
   public final TextToSpeech tts;
   public final MutableSharedFlow events;
   public final SharedFlow state;
   
   public SpeechEngine(TextToSpeech tts)
   {
      this.tts = tts;
      this.events = CoroutineRunner.createSharedFlow(0, Integer.MAX_VALUE, 5);
      // Starts as the empty set. Ids are added as utterances finish, stop or fail.
      this.state = CoroutineRunner.createStateFlow(EmptySet.INSTANCE);
      UtteranceListener listener = new UtteranceListener(this);
      // Fails construction if the listener cannot be attached, since state and events would then
      // never change.
      if( tts.setOnUtteranceProgressListener(listener) != TextToSpeech.SUCCESS )
         throw new IllegalStateException("Can't set UtteranceProgressListener".toString());
   }
   
   @Override
   public void close()
   {
      // Detaches the listener before shutdown, so this engine receives no callbacks after close.
      tts.setOnUtteranceProgressListener(null);
      this.tts.shutdown();
   }
}
