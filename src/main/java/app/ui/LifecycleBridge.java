/*
 * Provides a lifecycle owner that starts in CREATED and follows the events of another lifecycle it
 * observes. Create and destroy events from that lifecycle are never forwarded, so this owner is
 * only destroyed by close(). Pause and stop events that come during a configuration change are
 * dropped, so this owner stays started or resumed while its source is recreated.
 */
package app.ui;

import android.content.ComponentCallbacks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.io.Closeable;

public final class LifecycleBridge implements LifecycleEventObserver, LifecycleOwner, Closeable {
	/**
	 * Owns the registry whose state the methods below drive. Observers added through
	 * getLifecycle() receive the mirrored events.
	 */
	public final LifecycleRegistry registry = new LifecycleRegistry(LifecycleBridge.this);

	public LifecycleBridge() {
		registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
	}

	@Override
	public LifecycleRegistry getLifecycle() {
		return registry;
	}

	@Override
	public void close() {
		registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
	}

	@Override
	public void onStateChanged(LifecycleOwner entity, Lifecycle.Event event) {
		if (event == Lifecycle.Event.ON_CREATE || event == Lifecycle.Event.ON_DESTROY)
			return;
		// ignore transitory lifecycle events during config change
		var callbacks = entity instanceof ComponentCallbacks cb ? cb : null;
		if(callbacks != null) {
			// A Fragment has no configuration-change flag of its own, so its host activity is
			// asked instead. Any other callbacks object that is not an Activity counts as not
			// changing.
			var isChangingConfig = callbacks instanceof androidx.fragment.app.Fragment f ? f.requireActivity().isChangingConfigurations() : callbacks instanceof android.app.Activity a && a.isChangingConfigurations();
			if (isChangingConfig && (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP))
				return;
		}
		// update to ON_START or ON_RESUME can be done only if we are CREATED or STARTED, respectively
		if ((event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) && registry.getCurrentState().compareTo(event.getTargetState()) >= 0)
			return;
		// The check just above stops a backward move: if this owner is RESUMED and ON_START
		// arrives (target STARTED), RESUMED >= STARTED, so the event is dropped instead of
		// lowering the state to STARTED.
		registry.handleLifecycleEvent(event);
	}
}
