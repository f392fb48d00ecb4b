/*
 * A coroutine lambda run with a lifecycle event for a RecWorkflowController. Unless the host
 * activity is changing configurations, it sends StopRequested(false) on the recorder's shared
 * flow. The event value itself is never inspected: create ignores it.
 */
package app.rec;

import adloader.StopRequested;
import app.ui.AppUtils;
import kotlin.coroutines.Continuation;

public final class ConfigChangeSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RecWorkflowController owner;

    public ConfigChangeSuspend(Continuation continuation, RecWorkflowController recWorkflowController) {
        super(2, continuation);
        this.owner = recWorkflowController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Lifecycle.Event or this cast fails, even though the body does not look at
        // the event.
        ConfigChangeSuspend configChangeSuspend = (ConfigChangeSuspend) create((androidx.lifecycle.Lifecycle.Event) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        configChangeSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfigChangeSuspend(continuation, this.owner);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed Result, before any recorder state is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // tryEmit does not suspend: if the flow cannot take the value at once it returns false,
        // and the stop request is dropped without notice.
        RecWorkflowController recWorkflowController = this.owner;
        // During a configuration change the activity is recreated, so recording state is left
        // alone. Otherwise StopRequested(false) is sent on the recorder's channel.
        if (!AppUtils.findActivity(recWorkflowController.host).isChangingConfigurations()) {
            ((kotlinx.coroutines.flow.MutableSharedFlow) recWorkflowController.recorder.getChannel()).tryEmit(new StopRequested(false));
        }
        return kotlin.Unit.INSTANCE;
    }
}
