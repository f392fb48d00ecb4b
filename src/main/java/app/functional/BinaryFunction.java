package app.functional;

import core.FunctionType;

/**
 * A function of two untyped arguments; callers cast the arguments and the result.
 */
public interface BinaryFunction extends FunctionType {

    Object invoke(final Object p0, final Object p1);
}
