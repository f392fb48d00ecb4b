package app.ui;

import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;

import app.functional.Action0;
import app.lang.KotlinUnit;
import valnodex.KotlinChecks;

/**
 * Drops any call within intervalMs of the last accepted one, including one exactly intervalMs
 * later. All three entry points share one timestamp.
 */
public final class DebouncedClickListener implements View.OnClickListener, MenuItem.OnMenuItemClickListener, Action0 {

	public final int intervalMs;
	public final Action0 action;
	public long lastClickTime;

	public DebouncedClickListener(int intervalMs, Action0 action) {
		this.intervalMs = intervalMs;
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		KotlinChecks.checkNotNullParameter(v, "view");
		// elapsedRealtime is monotonic, so changes to the wall clock cannot block clicks or let
		// them through.
		long now = SystemClock.elapsedRealtime();
		if (now - lastClickTime <= intervalMs) return;
		lastClickTime = now;
		action.invoke();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		KotlinChecks.checkNotNullParameter(item, "item");
		long now = SystemClock.elapsedRealtime();
		// Returning false leaves a dropped menu click unconsumed.
		if (now - lastClickTime <= intervalMs) return false;
		lastClickTime = now;
		action.invoke();
		return true;
	}

	@Override
	public Object invoke() {
		long now = SystemClock.elapsedRealtime();
		if (now - lastClickTime <= intervalMs) return KotlinUnit.INSTANCE;
		lastClickTime = now;
		action.invoke();
		return KotlinUnit.INSTANCE;
	}
}
