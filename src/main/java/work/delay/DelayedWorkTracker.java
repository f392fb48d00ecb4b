/*
 * Holds a work owner, a clock and an initially empty HashMap named pending, with a class tag built
 * through SwitchState.makeTag.
 */
package work.delay;

import O0.SwitchState;

import Y0.Clock;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = SwitchState.makeTag("DelayedWorkTracker");
    public final WorkOwner owner;
    public final Clock clock;
    public final HashMap pending;

    public DelayedWorkTracker(WorkOwner owner, Clock clock) {
        this.owner = owner;
        this.clock = clock;
        pending = new HashMap<>();
    }
}
