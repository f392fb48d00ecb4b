/*
 * Holds the AdSession it was built with as a WidgetCallback and adds no method of its own.
 */
package app.lifecycle;

import app.widget.WidgetCallback;

public final class HostBinding implements WidgetCallback {
    public final AdSession host;

    public HostBinding(AdSession session) {
        this.host = session;
    }
}
