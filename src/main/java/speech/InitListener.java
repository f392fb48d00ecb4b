/*
 * Bridges the TextToSpeech init callback to a waiting coroutine, handing it the engine or null.
 */
package speech;

import android.speech.tts.TextToSpeech;
import app.coroutines.CancellableContinuation;
import app.coroutines.Continuation;
import valnodex.PatternHolder;

public final class InitListener implements TextToSpeech.OnInitListener {
   
   public final Continuation continuation;
   /**
    * Read only inside onInit, so the engine can be stored in this holder after the listener is
    * built.
    */
   public final PatternHolder engineRef;

   public InitListener(CancellableContinuation continuation, PatternHolder engineRef) {
      // Kept under the plain Continuation type, because only resume is called on it.
      this.continuation = (Continuation)continuation;
      this.engineRef = engineRef;
   }
   
   @Override
   public void onInit(int initCode) {
      // Resumes with the engine on success, with null otherwise.
      TextToSpeech tts = initCode == TextToSpeech.SUCCESS ? (TextToSpeech) this.engineRef.value : null;
      this.continuation.resume(tts);
   }
}
