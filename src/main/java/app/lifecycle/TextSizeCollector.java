/*
 * Collector step that applies each emitted text size to the input view of the owning AdSession's
 * main layout.
 */
package app.lifecycle;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import ui.bindings.MainLayoutBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TextSizeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final AdSession owner;

    public TextSizeCollector(AdSession adSession, Continuation continuation) {
        super(2, continuation);
        this.owner = adSession;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance with the emitted value and runs its body right away, returning
        // Unit.
        TextSizeCollector sizeCollector = (TextSizeCollector) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        sizeCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TextSizeCollector sizeCollector = new TextSizeCollector(this.owner, continuation);
        sizeCollector.value = obj;
        return sizeCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Any Number is accepted and truncated to int, so 16.7 becomes 16.
        int textSize = ((Number) this.value).intValue();
        MainLayoutBinding binding = this.owner.binding;
        // The int goes straight to setTextSize with no range check, so the emitter sets the valid
        // range.
        binding.inputView.setTextSize(textSize);
        return Unit.INSTANCE;
    }
}
