/*
 * A marker interface that adds nothing to ViewHost.
 */
package app.rec;

public interface SpeechListenerBase extends ViewHost {
}
