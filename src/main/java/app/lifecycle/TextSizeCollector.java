package app.lifecycle;

import app.coroutines.Continuation;
import app.functional.BinaryFunction;
import ui.bindings.MainLayoutBinding;
import results.ResultChecks;
import runtime.KotlinUnit;
import app.continuation.SuspendLambda;

/**
 * Applies each emitted number to the text input's size. Each emission builds a fresh instance
 * holding the value and runs it straight away.
 */
public final class TextSizeCollector extends SuspendLambda implements BinaryFunction {
    public Object value;
    public final AdSession owner;

    public TextSizeCollector(AdSession adSession, Continuation continuation) {
        super(2, continuation);
        this.owner = adSession;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        TextSizeCollector sizeCollector = (TextSizeCollector) create((Continuation) continuation, obj);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        // The result of invokeSuspend is discarded, so callers always get Unit.
        sizeCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        TextSizeCollector sizeCollector = new TextSizeCollector(this.owner, continuation);
        sizeCollector.value = obj;
        return sizeCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure, before the cast below is reached.
        ResultChecks.throwOnFailure(obj);
        int textSize = ((Number) this.value).intValue();
        // The owner's binding must already hold a MainLayoutBinding, or this cast throws.
        MainLayoutBinding binding = (MainLayoutBinding) this.owner.binding;
        binding.textInput.setTextSize(textSize);
        return KotlinUnit.INSTANCE;
    }
}
