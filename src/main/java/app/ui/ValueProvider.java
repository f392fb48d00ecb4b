/*
 * Source of a single value, obtained with no arguments.
 */
package app.ui;

public interface ValueProvider {
    Object get();
}
