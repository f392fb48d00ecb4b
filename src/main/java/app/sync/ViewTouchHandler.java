package app.sync;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;

import popup.PopupToggle;

import ru.dravalia.writebyvoice.helper.ZoomLayout;

/**
 * One class serves two targets: kind 0 expects a ZoomLayout, any other kind a PopupToggle. A
 * mismatched target throws ClassCastException on the first touch.
 */
public final class ViewTouchHandler implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ViewTouchHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean result;
        switch (kind) {
            case 0: {
                // Get a reference to the ZoomLayout from the target object
                ZoomLayout zoomLayout = (ZoomLayout) target;
                // Handle touch events using the ScaleGestureDetector from the ZoomLayout
                result = zoomLayout.scaleDetector.onTouchEvent(event);
                // Get the action masked value to determine the type of touch event
                int actionMasked = event.getActionMasked();
                // Check if the touch event is an "up" event or a "cancel" event and the layout is currently zooming
                if ((actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) && zoomLayout.zooming) {
                    // If there is an onZoomListener set, invoke it with the End event
                    Function1 onZoomListener = zoomLayout.onZoomListener;
                    // End fires once per gesture: ZoomScaleListener sets zooming when scaling
                    // starts, and it is cleared just below.
                    if (onZoomListener != null) {
                        onZoomListener.invoke(ZoomEvent.End);
                    }
                    // Clear the zooming flag
                    zoomLayout.zooming = false;
                }
                // Whether the event is consumed follows the scale detector's result.
                return result;
            }

            default: {
                PopupToggle popupToggle = (PopupToggle) target;
                // Check if the touch event is an "up" event
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Clear the flag unless the last touch was at most 300 ms ago
                    long diff = System.currentTimeMillis() - popupToggle.lastTouchTime;
                    // Example: a tap 200 ms after the last one keeps opening true, while one at
                    // 500 ms clears it before toggle. A negative diff, as after a clock change,
                    // also clears it.
                    if (!(0 <= diff && diff <= 300)) {
                        popupToggle.opening = false;
                    }
                    popupToggle.toggle();
                    // Set the flag and record the current time
                    popupToggle.opening = true;
                    popupToggle.lastTouchTime = System.currentTimeMillis();
                }
                // Do not consume the event
                return false;
            }
        }
    }
}
