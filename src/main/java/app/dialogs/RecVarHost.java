/*
 * Empty interface that only extends ViewHost, adding no members.
 */
package app.dialogs;

import app.rec.ViewHost;

public interface RecVarHost extends ViewHost {
}
