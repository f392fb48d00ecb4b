package app.state;

import app.functional.BinaryFunction;
import app.functional.TernaryFunction;
import app.functional.UnaryFunction;

/**
 * Immutable holder for an int code and three callbacks. Fields are set once and never reassigned.
 */
public final class StateBundle {
    public final int code;
    public final TernaryFunction config;
    public final UnaryFunction source;
    public final BinaryFunction listener;

    public StateBundle(int code, TernaryFunction config, UnaryFunction source, BinaryFunction listener) {
        super();
        this.code = code;
        this.config = config;
        this.source = source;
        this.listener = listener;
    }
}
