/*
 * Immutable pair of a slide state and an action associated with it. Both are set once at
 * construction.
 */
package app.ui;

import app.functional.Action0;
import slide.SlideState;

public final class StateHolder {
    public final Action0 action;
    public final SlideState state;

    public StateHolder(SlideState slideState, Action0 action0) {
        this.action = action0;
        this.state = slideState;
    }
}
