/*
 * Holds one pending request to a ServiceClient and turns its outcome into a StatusResult for
 * onResult. Before reporting, finish updates the owner's state with 1. detach clears the result
 * and removes the task from the owner's pendingTasks.
 */
package services.broker;

import android.app.PendingIntent;
import android.os.Bundle;

import connection.StatusResult;

public abstract class ResultTask {
    public final ServiceClient owner;
    public Object result;
    public boolean done;
    public final int requestCode;
    public final Bundle extras;
    public final ServiceClient client;

    public ResultTask(final ServiceClient gsServiceBroker, final int requestCode, final Bundle bundle) {
        this.client = gsServiceBroker;
        this.owner = gsServiceBroker;
        this.result = Boolean.TRUE;
        this.done = false;
        this.requestCode = requestCode;
        this.extras = bundle;
    }

    public final void finish() {
        if (this.requestCode == 0) {
            // With requestCode 0, a ready task does nothing at all; only a task that is not ready
            // updates the owner and reports code 8.
            if (!this.isReady()) {
                this.owner.updateState(1, null);
                this.onResult(new StatusResult(8, null));
            }
            return;
        }
        this.owner.updateState(1, null);
        PendingIntent pendingIntent = null;
        if (this.extras != null) {
            // If extras is null, the result carries the requestCode with no PendingIntent.
            pendingIntent = (PendingIntent) this.extras.getParcelable("pendingIntent");
        }
        this.onResult(new StatusResult(this.requestCode, pendingIntent));
    }

    public abstract void onResult(final StatusResult status);

    public abstract boolean isReady();

    public final void clearResult() {
        synchronized (this) {
            this.result = null;
        }
    }

    public final void detach() {
        this.clearResult();
        // Removal locks the owner's pendingTasks list, which is a separate lock from the one
        // clearResult takes on this task.
        synchronized (this.owner.pendingTasks) {
            this.owner.pendingTasks.remove(this);
        }
    }
}
