/*
 * Collector step that resizes the main layout's floating action button whenever a FabSize is
 * emitted. It converts the size from dp to pixels and applies it as the button's custom size.
 */
package app.lifecycle;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.coroutines.Continuation;
import app.data.docs.FabSize;
import kotlin.jvm.functions.Function2;
import ui.bindings.MainLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.util.TypedValue;

public final class FabSizeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final AdSession owner;

    public FabSizeCollector(AdSession adSession, Continuation continuation) {
        super(2, continuation);
        this.owner = adSession;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call makes a new instance holding the emitted value, runs its body at once, and
        // returns Unit whatever the body yields.
        FabSizeCollector sizeCollector = (FabSizeCollector) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        sizeCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FabSizeCollector sizeCollector = new FabSizeCollector(this.owner, continuation);
        // The emitted value is kept here for invokeSuspend to read and cast.
        sizeCollector.value = obj;
        return sizeCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FabSize fabSize = (FabSize) this.value;
        AdSession adSession = this.owner;
        // getClass only dereferences the owner here, so a null owner throws before the binding is
        // read.
        adSession.getClass();
        Intrinsics.checkNotNullParameter(fabSize, "size");
        MainLayoutBinding binding = adSession.binding;
        // The int cast truncates the result: 56 dp at density 2.0 gives 112 px, and 57 dp at
        // density 1.5 gives 85.5, stored as 85 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fabSize.sizeDp, binding.getRoot().getResources().getDisplayMetrics());
        FloatingActionButton button = binding.fab;
        button.setCustomSize(size);
        // The icon is capped at half the button. For example, a 113 px button gets a 56 px icon,
        // because integer division rounds down.
        // button.setMaxImageSize(size / 2): not public in Material 1.4, so the icon keeps its size.
        return Unit.INSTANCE;
    }
}
