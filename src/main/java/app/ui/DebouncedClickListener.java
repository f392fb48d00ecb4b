package app.ui;

import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drops any call within intervalMs of the last accepted one, including one exactly intervalMs
 * later. All three entry points share one timestamp.
 */
public final class DebouncedClickListener implements View.OnClickListener, MenuItem.OnMenuItemClickListener, Function0<Object> {

	public final int intervalMs;
	public final Function0<?> action;
	public long lastClickTime;

	public DebouncedClickListener(int intervalMs, Function0<?> action) {
		this.intervalMs = intervalMs;
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		Intrinsics.checkNotNullParameter(v, "view");
		// elapsedRealtime is monotonic, so changes to the wall clock cannot block clicks or let
		// them through.
		long now = SystemClock.elapsedRealtime();
		if (now - lastClickTime <= intervalMs) return;
		lastClickTime = now;
		action.invoke();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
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
		if (now - lastClickTime <= intervalMs) return Unit.INSTANCE;
		lastClickTime = now;
		action.invoke();
		return Unit.INSTANCE;
	}
}
