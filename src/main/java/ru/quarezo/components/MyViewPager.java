/*
 * ViewPager whose paging can be switched off with lock and unlock. While locked it never
 * intercepts touches from its children and swallows its own touches without paging.
 */
package ru.quarezo.components;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {
	
	private boolean locked = false;
	
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void lock() {
		locked = true;
	}
	
	public void unlock() {
		locked = false;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		return !locked ? super.onInterceptTouchEvent(e) : false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Returning true while locked marks the event as handled, so it is not passed further up.
		return !locked ? super.onTouchEvent(e) : true;
	}

}
