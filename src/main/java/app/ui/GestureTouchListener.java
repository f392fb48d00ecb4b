/*
 * Touch listener that passes every event to a gesture detector and reports touch start and end to
 * an optional callback: TRUE on down, FALSE on up or cancel. If the detector leaves an up or
 * cancel unhandled, the swipe listener settles with argument 0 and the event counts as consumed.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import kotlin.jvm.functions.Function1;
import valnodex.KotlinChecks;

public final class GestureTouchListener implements OnTouchListener {
    public final GestureDetector detector;
    public final SwipeDismissListener gestureListener;
    public final Function1 callback;

    public GestureTouchListener(GestureDetector gestureDetector, SwipeDismissListener swipeDismissListener, Function1 unaryFunction) {
        this.detector = gestureDetector;
        this.gestureListener = swipeDismissListener;
        this.callback = unaryFunction;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector = this.detector;
        KotlinChecks.checkNotNullParameter(gestureDetector, "$gestureDetector");
        SwipeDismissListener swipeDismissListener = this.gestureListener;
        KotlinChecks.checkNotNullParameter(swipeDismissListener, "$gestureListener");
        // The detector's return value becomes the listener's result. The view therefore consumes
        // only the events the detector handled, plus the settled up or cancel.
        boolean result = gestureDetector.onTouchEvent(motionEvent);
        // an unhandled up or cancel settles the view back
        if (!result && (motionEvent.getActionMasked() == 1 || motionEvent.getActionMasked() == 3)) {
            swipeDismissListener.settle(0.0f);
            result = true;
        }
        int i2 = motionEvent.getActionMasked();
        Function1 unaryFunction = this.callback;
        // Move and other actions reach neither branch, so the callback hears only the start and
        // end of a touch. A null callback is skipped.
        if (i2 != 0) {
            if ((i2 == 1 || i2 == 3) && unaryFunction != null) {
                unaryFunction.invoke(Boolean.FALSE);
            }
        } else if (unaryFunction != null) {
            unaryFunction.invoke(Boolean.TRUE);
        }
        return result;
    }
}
