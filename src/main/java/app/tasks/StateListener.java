/*
 * Callback interface for completion and for integer state changes.
 */
package app.tasks;

public interface StateListener {
    void onComplete();

    void onStateChanged(int state);
}
