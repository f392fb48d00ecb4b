package app.functional;

import core.FunctionType;

/**
 * Declares no method; it only marks a type as a FunctionType.
 */
public interface FunctionMarker extends FunctionType {
}
