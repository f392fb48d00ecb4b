/*
 * Coroutine block that pushes a new list of RecVarItem into a PlainListAdapter by diffing it
 * against the adapter's current list and dispatching the changes. invoke makes a copy through
 * create that carries the new list, then runs it at once. diffing supplies the adapter as primary
 * and the item callback as secondary, and every copy shares it.
 */
package app.dialogs;

import ui.adapter.PlainListAdapter;
import app.appset.ComponentHolder;
import app.core.KotlinUnit;
import app.coroutines.ContinuationHandle;
import app.diff.ItemDiffCallback;
import app.difflib.DiffCalculator;
import app.difflib.DiffOutcome;
import app.dispatch.TaggedAdapter;
import kotlin.jvm.functions.Function2;
import app.items.ListDiffSpec;
import app.results.ResultChecks;
import app.suspend.SuspendBlock;

import valnodex.KotlinChecks;

import java.util.List;

public final class RecordListUpdater extends SuspendBlock implements Function2 {
    public Object items;
    public final ComponentHolder diffing;

    public RecordListUpdater(ContinuationHandle continuation, ComponentHolder componentHolder) {
        super(2, continuation);
        this.diffing = componentHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecordListUpdater updater = (RecordListUpdater) create((ContinuationHandle) obj2, obj);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        updater.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object obj) {
        RecordListUpdater recordListUpdater = new RecordListUpdater(continuation, this.diffing);
        recordListUpdater.items = obj;
        return recordListUpdater;
    }

    // diffs the adapter's current list against the new one and dispatches the changes
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        List<RecVarItem> list = (List) this.items;
        ComponentHolder diffing = this.diffing;
        KotlinChecks.checkNotNullParameter(list, "items");
        PlainListAdapter plainListAdapter = (PlainListAdapter) diffing.primary;
        List list2 = (List) plainListAdapter.items;
        ItemDiffCallback itemCallback = (ItemDiffCallback) diffing.secondary;
        KotlinChecks.checkNotNullParameter(itemCallback, "itemCallback");
        // The diff has to read the old list before it is overwritten. Swapping these steps would
        // compare the new list with itself and report no changes.
        DiffOutcome diffResult = DiffCalculator.calculate(new ListDiffSpec(list2, list, itemCallback));
        plainListAdapter.items = list;
        // Dispatching after the swap means the adapter already holds the new items when it is told
        // about the changes.
        diffResult.dispatchTo(new TaggedAdapter(19, plainListAdapter));
        return KotlinUnit.INSTANCE;
    }
}
