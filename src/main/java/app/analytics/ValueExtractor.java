package app.analytics;

import java.util.function.Function;

/**
 * Returns the value held by the given holder.
 */
public final class ValueExtractor implements Function {
    @Override
    public final Object apply(Object input) {
        // Any input that is not a ValueHolder throws ClassCastException.
        ValueHolder holder = (ValueHolder) input;
        return holder.value;
    }
}
