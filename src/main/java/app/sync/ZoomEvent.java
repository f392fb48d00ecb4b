/*
 * Zoom gesture phases sent to a ZoomLayout's zoom listener by the scale and touch handlers.
 */
package app.sync;

public enum ZoomEvent {
    Start,
    In,
    Out,
    End
}
