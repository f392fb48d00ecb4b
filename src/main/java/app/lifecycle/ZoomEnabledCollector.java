/*
 * Collector step that enables or disables zooming on the main layout's zoom container for each
 * emitted Boolean, through the owning AdSession's binding.
 */
package app.lifecycle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import ui.bindings.MainLayoutBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ZoomEnabledCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final AdSession owner;

    public ZoomEnabledCollector(AdSession adSession, Continuation continuation) {
        super(2, continuation);
        this.owner = adSession;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each emission gets its own instance from create, whose body runs synchronously; the
        // result is always Unit.
        ZoomEnabledCollector enabledCollector = (ZoomEnabledCollector) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        enabledCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ZoomEnabledCollector enabledCollector = new ZoomEnabledCollector(this.owner, continuation);
        // Stores the emission for invokeSuspend to unbox.
        enabledCollector.value = obj;
        return enabledCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // throwOnFailure above rethrows only if the resumed value is a failure; through invoke it
        // is Unit.
        boolean enabled = ((Boolean) this.value).booleanValue();
        MainLayoutBinding binding = this.owner.binding;
        binding.zoomLayout.setZoomEnabled(enabled);
        return Unit.INSTANCE;
    }
}
