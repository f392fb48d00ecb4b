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

/**
 * Long-press handler that starts a repeating job for the given action on the main dispatcher; the
 * delays are passed through in constructor order.
 */
public final class AcceleratingLongClickListener implements View.OnLongClickListener {
    public AcceleratingLongClickListener(float delayStart, Button view, Function0 action, float delayStep, float delayFinal) {
        this.delayStart = delayStart;
        this.view = view;
        this.action = action;
        this.delayStep = delayStep;
        this.delayFinal = delayFinal;
    }

    public final float delayStart;

    public final View view;

    public final Function0 action;

    public final float delayStep;

    public final float delayFinal;

    @Override
    public final boolean onLongClick(View view) {
        View this_setOnLongClickAcceleratingAction = this.view;
        Intrinsics.checkNotNullParameter(this_setOnLongClickAcceleratingAction, "$this_setOnLongClickAcceleratingAction");
        final Function0 action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        ContextScope scope = (ContextScope) CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher);
        final float delayStep = this.delayStep;
        final float delayFinal = this.delayFinal;
        final float delayStart = this.delayStart;
        // Every long press launches a fresh job in a new scope; nothing here cancels an earlier
        // one. The argument order must match the AutoRepeatJob constructor.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoRepeatJob(delayStart, this_setOnLongClickAcceleratingAction, action, delayStep, delayFinal));
        // Returning true consumes the long press, so no ordinary click follows on release.
        return true;
    }
}
