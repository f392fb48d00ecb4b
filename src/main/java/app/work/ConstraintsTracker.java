/*
 * Tracks which work ids are held back by device conditions. replaceWork hands the same id
 * collection to all seven controllers, clearing their listeners first and attaching this object
 * afterwards. Controllers report changes through onWorkChanged, which forwards them to callback.
 * isConstrained and reset read or clear controller state, and all four public methods serialize on
 * one lock object.
 */
package app.work;

import app.constraints.ConstraintController;
import app.constraints.ConstraintListener;
import app.constraints.NetworkMeteredController;
import app.constraints.NetworkRoamingController;
import app.constraints.TypedConstraintController;
import app.executor.TaskExecutor;
import app.trackers.BatteryChargingTracker;
import app.trackers.BatteryNotLowTracker;
import app.trackers.NetworkStateTracker;
import app.trackers.StorageNotLowTracker;
import app.trackers.Trackers;
import app.worklog.Logger;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

public final class ConstraintsTracker implements ConstraintListener {

    public static final String TAG = Logger.tag("WorkConstraintsTracker");

    /**
     * Seven controllers: three typed ones over the battery charging, battery not low and storage
     * not low trackers, then two typed ones, a roaming one and a metered one over the shared
     * network-state tracker.
     */
    public final ConstraintController[] controllers;

    public final Object lock = new Object();
    public final ConstraintsCallback callback;

    public ConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsCallback callback) {
        Context applicationContext = context.getApplicationContext();
        this.callback = callback;
        this.controllers = new ConstraintController[]{
            new TypedConstraintController((BatteryChargingTracker) Trackers.getInstance(applicationContext, taskExecutor).batteryCharging, 0),
            new TypedConstraintController((BatteryNotLowTracker) Trackers.getInstance(applicationContext, taskExecutor).batteryNotLow, 1),
            new TypedConstraintController((StorageNotLowTracker) Trackers.getInstance(applicationContext, taskExecutor).storageNotLow, 4),
            new TypedConstraintController((NetworkStateTracker) Trackers.getInstance(applicationContext, taskExecutor).networkState, 2),
            new TypedConstraintController((NetworkStateTracker) Trackers.getInstance(applicationContext, taskExecutor).networkState, 3),
            new NetworkRoamingController((NetworkStateTracker) Trackers.getInstance(applicationContext, taskExecutor).networkState),
            new NetworkMeteredController((NetworkStateTracker) Trackers.getInstance(applicationContext, taskExecutor).networkState)
        };
    }

    // false as soon as an active controller holds this work back
    public final boolean isConstrained(String workId) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                Object currentValue = controller.currentValue;
                // A controller with no current value is skipped, as is one that does not list this
                // work id.
                if (currentValue != null && controller.isConstrained(currentValue) && controller.workIds.contains(workId)) {
                    Logger.get()
                            .debug(
                                    TAG,
                                    "Work " + workId + " constrained by " + controller.getClass()
                                            .getSimpleName());
                    // Example: work w1 listed by a controller whose current value it judges
                    // constraining returns false here; work listed by no such controller returns
                    // true.
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final void onWorkChanged(ArrayList arrayList) {
        synchronized (this.lock) {
            ConstraintsCallback callback = this.callback;
            // When callback is null, reported changes are dropped.
            if (callback != null) {
                callback.onConstraintsChanged(arrayList);
            }
        }
    }

    public final void replaceWork(Collection collection) {
        synchronized (this.lock) {
            // Listeners are cleared before replace and set again afterwards, so each controller's
            // updateListener first sees null and later this, each time with its current value.
            for (ConstraintController controller : this.controllers) {
                if (controller.listener != null) {
                    controller.listener = null;
                    controller.updateListener(null, controller.currentValue);
                }
            }
            for (ConstraintController controller : this.controllers) {
                controller.replace(collection);
            }
            for (ConstraintController controller : this.controllers) {
                if (controller.listener != this) {
                    controller.listener = this;
                    controller.updateListener(this, controller.currentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                ArrayList workIds = controller.workIds;
                // Controllers that hold no ids are skipped, so removeListener runs only for
                // controllers that held work, and their id lists end up empty.
                if (!workIds.isEmpty()) {
                    workIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
