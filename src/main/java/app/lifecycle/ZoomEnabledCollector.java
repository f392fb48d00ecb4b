package app.lifecycle;

import app.coroutines.Continuation;
import app.functional.BinaryFunction;
import ui.bindings.MainLayoutBinding;
import results.ResultChecks;
import runtime.KotlinUnit;
import app.continuation.SuspendLambda;

/**
 * Turns zoom on the main layout's zoom view on or off for each emitted Boolean. Each emission runs
 * at once on a new instance.
 */
public final class ZoomEnabledCollector extends SuspendLambda implements BinaryFunction {
    public Object value;
    public final AdSession owner;

    public ZoomEnabledCollector(AdSession adSession, Continuation continuation) {
        super(2, continuation);
        this.owner = adSession;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ZoomEnabledCollector enabledCollector = (ZoomEnabledCollector) create((Continuation) continuation, obj);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        // The outcome of invokeSuspend is dropped, so invoke always returns Unit.
        enabledCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ZoomEnabledCollector enabledCollector = new ZoomEnabledCollector(this.owner, continuation);
        enabledCollector.value = obj;
        return enabledCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before the cast below.
        ResultChecks.throwOnFailure(obj);
        // The emitted value must be a non-null Boolean, or unboxing throws.
        boolean enabled = ((Boolean) this.value).booleanValue();
        MainLayoutBinding binding = (MainLayoutBinding) this.owner.binding;
        binding.zoomView.setZoomEnabled(enabled);
        return KotlinUnit.INSTANCE;
    }
}
