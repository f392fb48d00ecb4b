/*
 * Starts an auto-repeating action when the stored view is long-pressed. onLongClick copies the
 * five constructor values, makes a coroutine scope on the main dispatcher and launches an
 * AutoRepeatJob with them, then reports the long click as handled.
 */
package app.lifecycle;

import android.view.View;
import android.widget.Button;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class AcceleratingLongClickListener implements View.OnLongClickListener {
    /**
     * The five values reach AutoRepeatJob in this same order: delayStart, view, action, minDelay,
     * step.
     */
    public AcceleratingLongClickListener(float delayStart, Button view, Function0 action, float minDelay, float step) {
        this.delayStart = delayStart;
        this.view = view;
        this.action = action;
        this.minDelay = minDelay;
        this.step = step;
    }

    public final float delayStart;

    public final View view;

    public final Function0 action;

    public final float minDelay;

    public final float step;

    @Override
    public final boolean onLongClick(View view) {
        View this_setOnLongClickAcceleratingAction = this.view;
        Intrinsics.checkNotNullParameter(this_setOnLongClickAcceleratingAction, "$this_setOnLongClickAcceleratingAction");
        final Function0 action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // A new scope is made on every long press, so each press launches its own job under a
        // separate scope rather than reusing an earlier one.
        ContextScope scope = (ContextScope) CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher);
        final float minDelay = this.minDelay;
        final float step = this.step;
        final float delayStart = this.delayStart;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoRepeatJob(delayStart, this_setOnLongClickAcceleratingAction, action, minDelay, step));
        // Returning true tells Android the long click was consumed.
        return true;
    }
}
