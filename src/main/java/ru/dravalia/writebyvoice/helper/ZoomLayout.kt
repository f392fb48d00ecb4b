package ru.dravalia.writebyvoice.helper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import app.sync.ZoomEvent
import app.sync.ZoomScaleListener

/**
 * Wraps the editor's scroll view and turns a pinch into [ZoomEvent]s for [onZoomListener]: Start
 * once a pinch passes the span threshold (15 dp), then In or Out per step, End when the fingers
 * lift (ZoomScaleListener, and the ViewTouchHandler of kind 0 for End). The touches still reach
 * the children.
 */
class ZoomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Called with a [ZoomEvent] for each step of a pinch. */
    @JvmField
    var onZoomListener: ((Any?) -> Any?)? = null

    /** Whether a pinch has passed the threshold and not yet ended. */
    @JvmField
    var zooming: Boolean = false

    /** Whether a pinch zooms (settings.zoom_text_size); when off, touches only scroll. */
    var zoomEnabled: Boolean = true

    private val spanThreshold: Float = 15 * resources.displayMetrics.density

    @JvmField
    val scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))

    fun getOnZoomListener(): ((Any?) -> Any?)? = onZoomListener

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (zoomEnabled) scaleDetector.onTouchEvent(event)
        val action = event.actionMasked
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && zooming) {
            onZoomListener?.invoke(ZoomEvent.End)
            zooming = false
        }
        return super.dispatchTouchEvent(event)
    }

    companion object {
        /** The span change, in pixels, that a pinch must pass to count as a zoom step. */
        @JvmStatic
        fun getSpanThreshold(layout: ZoomLayout): Float = layout.spanThreshold
    }
}
