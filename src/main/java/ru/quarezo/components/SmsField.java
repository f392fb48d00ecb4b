/*
 * Multi-line text field that draws ruled lines, one per visible row, and draws rows that hold text
 * in a second colour. Focus and clicks are reported to a SoftKeyboardListener, and a BACK key-up
 * goes to an OnBackListener. Both listeners are used without null checks, so they must be set
 * before the field can get focus, a click or a BACK key. The context must be a MainHost, because
 * losing focus hides the keyboard through it.
 */
package ru.quarezo.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import ru.quarezo.MainHost;
import ru.quarezo.R;

public class SmsField extends EditText implements View.OnClickListener, View.OnFocusChangeListener {
	
	private int visibleLines;
	private int lineColor;
	private int fillLineColor;
	private int lineHeight;
	private Paint linePaint;
	
	/**
	 * Updated in onTextChanged; while it is true, only the base-colour lines are drawn.
	 */
	private boolean textEmpty = true;

	public SmsField(Context context, AttributeSet attrs) {
		super(context, attrs);
		textEmpty = "".equals(getText().toString());
		
		setOnFocusChangeListener(this);
		setOnClickListener(this);
		
		linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		
		lineColor = context.getResources().getColor(R.color.et_lines);
		fillLineColor = context.getResources().getColor(R.color.et_fill_lines);
		
		// Read once here and reused for every line position and row count.
		lineHeight = getLineHeight();
		
		// Before layout getHeight() is 0, so this yields the current line count; onSizeChanged
		// recomputes it once the field is sized.
		updateVisibleLines();
	}
	
	private void updateVisibleLines() {
		// For example, a height of 300 and a line height of 40 give 7 rows; a text of 9 lines
		// raises it to 9, so the lines keep going under scrolled text.
		visibleLines = getHeight() / lineHeight;
		
		if (getLineCount() > visibleLines) {
			visibleLines = getLineCount();
		}
	}
	
	@Override
	public void onClick(View v) {
		softKeyboardListener.onKeyboardShown();
	}

	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		//Рисуем все линии
		linePaint.setColor(lineColor);
		// Line i sits at paddingTop + lineHeight*(i+1), the bottom of row i; with padding 8 and
		// line height 40 that is 48, 88, 128 and so on.
		for (int i=0; i < visibleLines; i++) {
			canvas.drawLine(getPaddingLeft(), 
							getPaddingTop() + lineHeight + lineHeight * i, 
							getWidth() - getPaddingRight(), 
							getPaddingTop() + lineHeight + lineHeight * i, 
							linePaint);
		}
		
		//Рисуем линии под текстом
		linePaint.setColor(fillLineColor);
		// The first getLineCount() lines are redrawn over the base lines in the fill colour.
		if (!textEmpty) {
			for (int i=0; i < getLineCount(); i++) {
				canvas.drawLine(getPaddingLeft(), 
								getPaddingTop() + lineHeight + lineHeight * i, 
								getWidth() - getPaddingRight(), 
								getPaddingTop() + lineHeight + lineHeight * i, 
								linePaint);
			}
		}
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			((MainHost) getContext()).hideKeyboard();
			softKeyboardListener.onKeyboardHidden();
		}else {
			softKeyboardListener.onKeyboardShown();
		}
	}
	
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				// A false result from onBack consumes the key up. Anything else continues through
				// the default pre-input-method handling.
				if (!backListener.onBack()) {
					return true;
				}
			}
		}
		return super.onKeyPreIme(keyCode, event);
	}
	
	@Override
	protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
		super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
		// Scrolling can reveal more text lines than fit, so the row count is recomputed.
		updateVisibleLines();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateVisibleLines();
	}
	
	@SuppressLint("DefaultLocale")
	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		// Updated before super so the flag is already current when a redraw follows the change.
		textEmpty = "".equals(text.toString());
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
	}

	
	
	
	
	
	/*____________________________________________________________________________________________________*/
	
	
	
	
	
	
	private OnBackListener backListener;
	private SoftKeyboardListener softKeyboardListener;
	
	public void setOnBackListener(OnBackListener backListener) {
		this.backListener = backListener;
	}
	
	public void setSoftKeyboardListener(SoftKeyboardListener softKeyboardListener) {
		this.softKeyboardListener = softKeyboardListener;
	}
	
}
