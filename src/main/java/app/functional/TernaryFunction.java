/*
 * Kotlin function type taking three untyped arguments and returning an untyped result.
 */
package app.functional;

import kotlin.Function;

public interface TernaryFunction extends Function<Object> {

    Object invoke(final Object p0, final Object p1, final Object p2);
}
