package app.functional;

import core.FunctionType;

/**
 * A function of one untyped argument; callers cast the argument and the result.
 */
public interface UnaryFunction extends FunctionType {

    Object invoke(final Object p0);
}
