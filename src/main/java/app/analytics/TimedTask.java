/*
 * Delivers one stored timestamp to a target when run. The mode decides which type the target must
 * be and what is done with the time.
 */
package app.analytics;

public final class TimedTask implements Runnable {
    public final int mode;
    public final long timestamp;
    public final Owner target;

    public TimedTask(Owner target, long timestamp, int mode) {
        this.mode = mode;
        this.timestamp = timestamp;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TimedListener timed = (TimedListener) this.target;
                timed.handleTime(this.timestamp);
                break;
            default:
                // Any nonzero mode lands here and needs a ConnectionOwner, or the cast throws. The
                // time is saved to the owner's store, then the owner's scheduled reference is
                // cleared.
                ConnectionOwner owner = (ConnectionOwner) this.target;
                ((AppServices) owner.services).store().setTime(this.timestamp);
                owner.scheduled = null;
                break;
        }
    }
}
