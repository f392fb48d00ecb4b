/*
 * Suspending collector that hands each emitted list to a DiffListAdapter. invoke builds a fresh
 * instance holding the item through create and runs its body at once. The body never suspends, so
 * submitList has already been called when invoke returns Unit.
 */
package app.settings;

import app.core.KotlinUnit;
import app.coroutines.Continuation;
import app.continuation.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.results.ResultKt;

import ui.adapter.DiffListAdapter;

import java.util.List;

public final class ListCollector extends SuspendLambda implements Function2 {
    /**
     * The emitted item for this run, set by create; it must be a List when invokeSuspend casts it.
     */
    public Object value;
    public final DiffListAdapter consumer;

    public ListCollector(Continuation continuation, DiffListAdapter diffListAdapter) {
        super(2, continuation);
        this.consumer = diffListAdapter;
    }

    @Override
    public final Object invoke(Object item, Object continuation) {
        ListCollector listCollector = (ListCollector) create((Continuation) continuation, item);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        listCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object item) {
        ListCollector listCollector = new ListCollector(continuation, this.consumer);
        listCollector.value = item;
        return listCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before the list is touched.
        ResultKt.throwOnFailure(result);
        List list = (List) this.value;
        DiffListAdapter diffListAdapter = this.consumer;
        diffListAdapter.submitList(list);
        return KotlinUnit.INSTANCE;
    }
}
