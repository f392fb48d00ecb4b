package ru.dravalia.writebyvoice.compose

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The editor's text field. With [setShowInputLines] on (settings.input_lines), it rules a line
 * under each line of text, like a notepad page, down to the bottom of the view.
 */
class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var showInputLines = false

    private val linePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
    }

    fun setShowInputLines(show: Boolean) {
        if (showInputLines != show) {
            showInputLines = show
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (showInputLines && lineHeight > 0) {
            linePaint.color = currentHintTextColor
            val left = paddingLeft.toFloat()
            val right = (width - paddingRight).toFloat()
            val lines = maxOf(lineCount, (height - paddingTop - paddingBottom) / lineHeight)
            for (i in 0 until lines) {
                val y = (paddingTop + (i + 1) * lineHeight).toFloat() - linePaint.strokeWidth
                canvas.drawLine(left, y, right, y, linePaint)
            }
        }
        super.onDraw(canvas)
    }
}
