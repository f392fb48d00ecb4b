/*
 * Turns pinch span changes into ZoomEvent callbacks on a ZoomLayout's zoom listener. Each scale
 * step compares the previous span with the current one, and only a change larger than the layout's
 * span threshold counts. The first such step fires Start, and every counted step then fires In or
 * Out and marks the layout as zooming. ViewTouchHandler sends End and clears the zooming flag when
 * the touch ends.
 */
package app.sync;

import android.view.ScaleGestureDetector;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ru.dravalia.writebyvoice.helper.ZoomLayout;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final ZoomLayout layout;

    public ZoomScaleListener(ZoomLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        ZoomLayout zoomLayout = this.layout;
        // The value is positive when the fingers move together. A previous span of 200 and a
        // current span of 150 give 50, which reports Out; moving apart gives a negative value,
        // which reports In.
        float scaleFactor = detector.getPreviousSpan() - detector.getCurrentSpan();
        boolean isScaling = Math.abs(scaleFactor) > ZoomLayout.getSpanThreshold(zoomLayout);
        if (isScaling) {
            if (!zoomLayout.zooming) {
                Function1 onZoomListener = zoomLayout.getOnZoomListener();
                if (onZoomListener != null) {
                    onZoomListener.invoke(ZoomEvent.Start);
                }
            }
            zoomLayout.zooming = true;
            if (scaleFactor < 0) {
                Function1 onZoomListener = zoomLayout.getOnZoomListener();
                if (onZoomListener != null) {
                    onZoomListener.invoke(ZoomEvent.In);
                }
            } else {
                Function1 onZoomListener = zoomLayout.getOnZoomListener();
                if (onZoomListener != null) {
                    onZoomListener.invoke(ZoomEvent.Out);
                }
            }
            return true;
        }
        // Returning false tells the detector not to treat this step as consumed, so small moves
        // keep adding up until they pass the threshold.
        return false;
    }
}
