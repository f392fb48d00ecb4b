/*
 * Kotlin function type that declares no invoke method of its own.
 */
package app.functional;

import kotlin.Function;

public interface FunctionMarker extends Function<Object> {
}
