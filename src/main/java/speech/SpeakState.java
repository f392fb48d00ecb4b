package speech;

/**
 * Possible states of the controller.
 */
public enum SpeakState {
   
   /** The service is currently speaking. */
   Speaking,

   /** Speaking is available. */
   Enabled,
   
   /** Speaking is not available. */
   Disabled;
}
