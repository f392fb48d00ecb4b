/*
 * Kotlin function type taking four untyped arguments and returning an untyped result.
 */
package app.functional;

import kotlin.Function;

public interface QuaternaryFunction extends Function<Object> {

    Object invoke(final Object p0, final Object p1, final Object p2, final Object p3);
}
