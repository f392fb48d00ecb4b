/*
 * Exposes a single ValueHolder as this object's data source.
 */
package app.adapters;

import app.support.ValueHolder;

public interface DataSourceProvider {
    ValueHolder getSource();
}
