/*
 * Applies two kinds of two-argument callback, chosen by kind. Kind 0 takes a tab and a
 * DocMenuItem: it either launches a rename or delete coroutine in the documents view model's
 * scope, or moves the tab within the tab list held by the binding's adapter and submits the new
 * order to the fragment. Any other kind passes a SharedPreferences editor, the String argument and
 * the second parameter on to a Function3. For kind 0 the receiver must be a DocumentsFragment and
 * the argument a DocumentsBinding; for other kinds they must be the Function3 and a String.
 */
package app.nav;

import android.content.SharedPreferences;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.IndexedValue;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexingIterator;
import kotlin.ranges.RangesKt;
import app.data.docs.DocPreview;
import app.binding.DocumentsBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.EmptyCoroutineContext;
import app.items.ItemsStore;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActionReorderHandler extends Lambda implements Function2 {
    /**
     * Second captured value: a DocumentsBinding for kind 0, otherwise the String handed to the
     * Function3.
     */
    public final Object argument;
    /**
     * Selects the branch in invoke: 0 for tab menu actions, any other value for the
     * preference-editor forward.
     */
    public final int kind;
    /**
     * First captured value: the DocumentsFragment for kind 0, otherwise the Function3 to forward
     * to.
     */
    public final Object receiver;

    public ActionReorderHandler(Object receiver, int n, Object argument) {
        super(2);
        this.kind = n;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0: {
                Tab tab = (Tab) p1;
                DocMenuItem action = (DocMenuItem) p2;
                Intrinsics.checkNotNullParameter(tab, "tab");
                Intrinsics.checkNotNullParameter(action, "action");
                int ordinal = action.ordinal();
                Object found = null;
                DocumentsFragment holder = (DocumentsFragment) receiver;
                DocPreview doc = tab.doc;
                // Ordinal 0 launches RenameDocTask and ordinal 5 launches DeleteDocTask.
                // Ordinals 1–4 reorder the tabs, and any other ordinal does nothing.
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4) {
                        if (ordinal == 5) {
                            // The getClass() calls act only as null checks: they throw
                            // NullPointerException on a null reference before the view model is
                            // used.
                            holder.getClass();
                            DocumentsViewModel viewModel = holder.requireViewModel().state;
                            long docId = doc.docId;
                            viewModel.getClass();
                            DeleteDocTask task = new DeleteDocTask(viewModel, docId, null);
                            // The delete runs in the view model's coroutine scope; invoke returns
                            // at once without waiting for it.
                            BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                        }
                    } else {
                        // If the adapter or its item list is null, nothing is reordered and
                        // control falls through to return Unit.
                        ItemsStore items = ((DocumentsBinding) argument).itemsAdapter;
                        if (items != null) {
                            List current = (List) items.getItems();
                            if (current != null) {
                                Iterable entries = (Iterable) current;
                                // Only TabItem entries are kept, so the positions below are
                                // indices in this filtered tab list, not adapter positions.
                                ArrayList tabs = new ArrayList<>();
                                for (KeyedListItem entry : (Iterable<KeyedListItem>) entries) {
                                    TabItem tabEntry;
                                    if (entry instanceof TabItem) {
                                        tabEntry = (TabItem) entry;
                                    } else {
                                        tabEntry = null;
                                    }
                                    Tab entryTab;
                                    if (tabEntry != null) {
                                        entryTab = tabEntry.tab;
                                    } else {
                                        entryTab = null;
                                    }
                                    if (entryTab != null) {
                                        tabs.add(entryTab);
                                    }
                                }
                                // Finds the first tab equal to the clicked one by equals; if none
                                // matches, found stays null and no reorder happens.
                                IndexingIterator indexed = new IndexingIterator(tabs.iterator());
                                while (indexed.hasNext()) {
                                    Object next = indexed.next();
                                    if (Intrinsics.areEqual(((IndexedValue) next).getValue(), tab)) {
                                        found = next;
                                        break;
                                    }
                                }
                                IndexedValue position = (IndexedValue) found;
                                if (position != null) {
                                    int moveOrdinal = action.ordinal();
                                    int from = position.getIndex();
                                    int to;
                                    // Ordinal 1 moves the tab up one place, 2 moves it to the top,
                                    // 3 down one place and 4 to the end.
                                    if (moveOrdinal != 1) {
                                        if (moveOrdinal != 2) {
                                            if (moveOrdinal != 3) {
                                                if (moveOrdinal != 4) {
                                                    throw new IllegalStateException(("Illegal action " + action)
                                                            .toString());
                                                }
                                                to = CollectionsKt.getLastIndex(tabs);
                                            } else {
                                                to = from + 1;
                                            }
                                        } else {
                                            to = 0;
                                        }
                                    } else {
                                        to = from - 1;
                                    }
                                    // The target is clamped to 0..lastIndex, so moving the first
                                    // tab up or the last tab down keeps the order; e.g. with three
                                    // tabs and the tab at index 2, ordinal 3 gives to = 3, clamped
                                    // to 2, and remove then re-add puts it back at 2.
                                    int toChecked = RangesKt.coerceIn(to, CollectionsKt.getIndices(tabs));
                                    // A copy is reordered so the filtered list stays as it was;
                                    // remove(from) then add at the clamped index moves a single
                                    // tab, e.g. [A, B, C] with from 2 and to 0 becomes [C, A, B].
                                    ArrayList reordered = new ArrayList(tabs);
                                    reordered.add(toChecked, reordered.remove(from));
                                    holder.submitTabs(reordered);
                                }
                                return unit;
                            }
                        }
                    }
                } else {
                    holder.getClass();
                    DocumentsViewModel viewModel = holder.requireViewModel().state;
                    long docId = doc.docId;
                    viewModel.getClass();
                    RenameDocTask task = new RenameDocTask(viewModel, docId, null);
                    // Same launch pattern as delete, with RenameDocTask; the rename also runs
                    // asynchronously in the view model's scope.
                    BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                }
                return unit;
            }
            default: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) p1;
                // The editor, the String argument and p2 are passed through unchanged, and Unit is
                // returned whatever the Function3 returns.
                Intrinsics.checkNotNullParameter(editor, "$this$$receiver");
                ((Function3) receiver).invoke(editor, (String) argument, p2);
                return unit;
            }
        }
    }
}
