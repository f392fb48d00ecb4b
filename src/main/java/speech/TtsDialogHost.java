/*
 * Marker type that adds no members to SpeechHost.
 */
package speech;

public interface TtsDialogHost extends SpeechHost {
}
