/*
 * Adds getOptions to ViewHost; it returns null unless an implementer overrides it.
 */
package app.rec;

public interface SpeechOptionsHolder extends ViewHost {
    default SpeechOptions getOptions() { return null; }
}
