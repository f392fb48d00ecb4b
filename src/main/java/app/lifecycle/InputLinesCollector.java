/*
 * Collector step that turns the input view's input lines on or off for each emitted Boolean,
 * through the owning AdSession's main layout binding.
 */
package app.lifecycle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import ui.bindings.MainLayoutBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InputLinesCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final AdSession owner;

    public InputLinesCollector(AdSession owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A new instance carrying the emitted value runs its body at once; the call always returns
        // Unit.
        InputLinesCollector inputLinesCollector = (InputLinesCollector) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        inputLinesCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InputLinesCollector inputLinesCollector = new InputLinesCollector(this.owner, continuation);
        inputLinesCollector.value = obj;
        return inputLinesCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Unboxing needs a non-null Boolean; a null value throws.
        boolean enabled = ((Boolean) this.value).booleanValue();
        MainLayoutBinding binding = this.owner.binding;
        // No change check is made, so each emission reapplies the flag even when it is the same.
        binding.inputView.setShowInputLines(enabled);
        return Unit.INSTANCE;
    }
}
