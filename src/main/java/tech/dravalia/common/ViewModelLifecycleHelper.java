/*
 * Owns a LifecycleRegistry that is put into CREATED on construction and only reaches DESTROYED
 * through close(). onStateChanged relays events from an observed host. It drops create and
 * destroy, pause and stop during a configuration change, and any start or resume the registry has
 * already reached.
 */
package tech.dravalia.common;

import android.content.ComponentCallbacks;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Lifecycle;

import java.io.Closeable;

import p8.ContextHelper;

public final class ViewModelLifecycleHelper implements LifecycleEventObserver, LifecycleOwner, Closeable {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    public ViewModelLifecycleHelper() {
        this.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final LifecycleRegistry getLifecycle() {
        return this.registry;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        boolean changingConfigurations;
        if (event == Lifecycle.Event.ON_CREATE || event == Lifecycle.Event.ON_DESTROY) {
            // Ignoring host create and destroy means only this object's constructor and close()
            // create or end the registry's lifecycle.
            return;
        }
        if (source instanceof ComponentCallbacks) {
            changingConfigurations = ContextHelper.getContext((ComponentCallbacks) source).isChangingConfigurations();
        } else {
            // A source that is not ComponentCallbacks is treated as never changing configuration.
            changingConfigurations = false;
        }
        // Pause and stop caused by a configuration change are not forwarded.
        if (changingConfigurations && (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP)) {
            return;
        }
        // Start and resume are forwarded only while the registry is below their target state.
        if ((event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) && this.registry.d.compareTo(event.getTargetState()) >= 0) {
            // Example: the host is resumed and starts a configuration change. Its ON_PAUSE and
            // ON_STOP are dropped, so the registry stays RESUMED. If ON_START (target STARTED) and
            // ON_RESUME (target RESUMED) then arrive, both are dropped here.
            return;
        }
        this.registry.handleLifecycleEvent(event);
    }
}
