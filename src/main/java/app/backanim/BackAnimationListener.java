/*
 * Receives the four phases of a back gesture: start, progress, cancel and the final invoke.
 */
package app.backanim;

import activity.BackEventCompat;

public interface BackAnimationListener {

    void onCancel();

    void onInvoke();

    void onProgress(BackEventCompat backEvent);

    void onStart(BackEventCompat backEvent);
}
