/*
 * Kotlin function type taking two untyped arguments and returning an untyped result.
 */
package app.functional;

import kotlin.Function;

public interface BinaryFunction extends Function<Object> {

    Object invoke(final Object p0, final Object p1);
}
