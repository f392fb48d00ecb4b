/*
 * A marker interface that combines ComponentCallbacks with the host, dialog, permission, options,
 * listener and view roles, and declares nothing of its own.
 */
package app.rec;

import android.content.ComponentCallbacks;

import app.dialogs.DialogHost;
import app.perms.PermissionChecker;

public interface CoroutineContextLike extends ComponentCallbacks, StateHolder, DialogHost, PermissionChecker, SpeechOptionsHolder, SpeechListenerBase, ViewHost {
}
