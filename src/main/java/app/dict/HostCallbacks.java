/*
 * Empty interface that joins ComponentCallbacks, LifecycleOwner and ViewHost into one type.
 */
package app.dict;

import app.rec.ViewHost;

import android.content.ComponentCallbacks;

public interface HostCallbacks extends ComponentCallbacks, androidx.lifecycle.LifecycleOwner, ViewHost {
}
