package app.lifecycle;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.coroutines.Continuation;
import app.data.docs.FabSize;
import app.functional.BinaryFunction;
import ui.bindings.MainLayoutBinding;
import valnodex.KotlinChecks;
import results.ResultChecks;
import runtime.KotlinUnit;
import app.continuation.SuspendLambda;
import units.DisplayUnits;

/**
 * Resizes the floating action button to each emitted FabSize. Every emission runs at once on a new
 * instance.
 */
public final class FabSizeCollector extends SuspendLambda implements BinaryFunction {
    public Object value;
    public final AdSession owner;

    public FabSizeCollector(AdSession adSession, Continuation continuation) {
        super(2, continuation);
        this.owner = adSession;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        FabSizeCollector sizeCollector = (FabSizeCollector) create((Continuation) continuation, obj);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        sizeCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        FabSizeCollector sizeCollector = new FabSizeCollector(this.owner, continuation);
        sizeCollector.value = obj;
        return sizeCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        FabSize fabSize = (FabSize) this.value;
        AdSession adSession = this.owner;
        // Throws if the owner is null, before the binding is touched.
        adSession.getClass();
        KotlinChecks.checkNotNullParameter(fabSize, "size");
        MainLayoutBinding binding = (MainLayoutBinding) adSession.binding;
        // The cast drops any fractional pixel.
        int size = (int) DisplayUnits.toPx(binding, fabSize.sizeDp);
        FloatingActionButton button = binding.fab;
        button.setCustomSize(size);
        // The icon is capped at half the button. For example, a 113 px button gets a 56 px icon,
        // because integer division rounds down.
        button.setMaxImageSize(size / 2);
        return KotlinUnit.INSTANCE;
    }
}
