package speech;

/**
 * Implemented by anything that can hand out its TtsViewModel for speech control.
 */
public interface SpeechHost {

   /**
    * Returns the speech service of this host.
    */
   public abstract TtsViewModel getSpeechService();
}
