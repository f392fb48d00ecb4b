package app.lifecycle;

import app.coroutines.Continuation;
import app.functional.BinaryFunction;
import ui.bindings.MainLayoutBinding;
import results.ResultChecks;
import runtime.KotlinUnit;
import app.continuation.SuspendLambda;

/**
 * Shows or hides the text input's lines for each emitted Boolean. Every emission gets its own
 * instance and runs immediately.
 */
public final class InputLinesCollector extends SuspendLambda implements BinaryFunction {
    public Object value;
    public final AdSession owner;

    public InputLinesCollector(AdSession owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        InputLinesCollector inputLinesCollector = (InputLinesCollector) create((Continuation) continuation, obj);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        // The return of invokeSuspend is ignored, and Unit is always returned.
        inputLinesCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        InputLinesCollector inputLinesCollector = new InputLinesCollector(this.owner, continuation);
        inputLinesCollector.value = obj;
        return inputLinesCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before anything else runs.
        ResultChecks.throwOnFailure(obj);
        boolean enabled = ((Boolean) this.value).booleanValue();
        MainLayoutBinding binding = (MainLayoutBinding) this.owner.binding;
        // Needs the owner's binding to be a MainLayoutBinding already.
        binding.textInput.setShowInputLines(enabled);
        return KotlinUnit.INSTANCE;
    }
}
