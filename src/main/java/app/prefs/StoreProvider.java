/*
 * Interface for objects that expose a ValueHolder store through getStore.
 */
package app.prefs;

import app.support.ValueHolder;

public interface StoreProvider {
    ValueHolder getStore();
}
