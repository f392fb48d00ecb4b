package app.nav;

import android.content.SharedPreferences;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ui.adapter.PlainListAdapter;
import collect.IndexedEntry;
import collect.ListIndices;
import collect.ListOps;
import app.data.docs.DocPreview;
import drawer.DrawerPanel;
import app.functional.BinaryFunction;
import app.functional.TernaryFunction;
import helpers.FocusHelper;
import app.items.ItemsStore;
import jobs.BillingClientHolder;
import jobs.TaskScope;
import valnodex.KotlinChecks;
import valnodex.Lambda;
import runtime.IndexedIterator;
import runtime.KotlinUnit;
import app.support.ValueHolder;
import app.ui.AppUtils;

/**
 * Kind 0 handles a tab action. Every other kind forwards the preferences editor, the captured key
 * string and p2 to the captured three-argument function.
 */
public final class ActionReorderHandler extends Lambda implements BinaryFunction {
    public final Object argument;
    public final int kind;
    public final Object receiver;

    public ActionReorderHandler(Object receiver, int n, Object argument) {
        super(2);
        this.kind = n;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0: {
                Tab tab = (Tab) p1;
                TabAction action = (TabAction) p2;
                KotlinChecks.checkParameter(tab, "tab");
                KotlinChecks.checkParameter(action, "action");
                int ordinal = action.ordinal();
                Object found = null;
                ValueHolder holder = (ValueHolder) receiver;
                DocPreview doc = tab.doc;
                // Ordinal 0 launches LeadingDocTask and ordinal 5 launches TrailingDocTask.
                // Ordinals 1–4 reorder the tabs, and any other ordinal does nothing.
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4) {
                        if (ordinal == 5) {
                            holder.getClass();
                            TabsModel viewModel = ((DocumentsFragment) holder.value).requireViewModel().tabsModel;
                            long docId = doc.docId;
                            viewModel.getClass();
                            TrailingDocTask task = new TrailingDocTask(viewModel, docId, null);
                            BillingClientHolder.launch((TaskScope) viewModel.scope, null, null, task, 3);
                        }
                    } else {
                        PlainListAdapter items = (ItemsStore) ((DrawerPanel) argument).tabsAdapter;
                        // With no adapter or no list, nothing is reordered.
                        if (items != null) {
                            List current = (List) items.items;
                            if (current != null) {
                                Iterable entries = (Iterable) current;
                                ArrayList tabs = new ArrayList<>();
                                // Only TabEntry rows are kept. The indices below therefore count
                                // tabs only, not adapter positions.
                                for (TabListEntry entry : (Iterable<TabListEntry>) entries) {
                                    TabEntry tabEntry;
                                    if (entry instanceof TabEntry) {
                                        tabEntry = (TabEntry) entry;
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
                                // Finds the first tab equal to the acted-on one. If there is no
                                // match, nothing changes.
                                IndexedIterator indexed = new IndexedIterator(tabs.iterator());
                                while (((Iterator) indexed.source).hasNext()) {
                                    Object next = indexed.next();
                                    if (KotlinChecks.areEqual(((IndexedEntry) next).value, tab)) {
                                        found = next;
                                        break;
                                    }
                                }
                                IndexedEntry position = (IndexedEntry) found;
                                if (position != null) {
                                    int moveOrdinal = action.ordinal();
                                    int from = position.index;
                                    int to;
                                    // Ordinal 1 moves one place back, 2 moves to the front, 3
                                    // moves one place forward and 4 moves to the last index. Any
                                    // other value throws.
                                    if (moveOrdinal != 1) {
                                        if (moveOrdinal != 2) {
                                            if (moveOrdinal != 3) {
                                                if (moveOrdinal != 4) {
                                                    throw new IllegalStateException(("Illegal action " + action)
                                                            .toString());
                                                }
                                                to = ListIndices.lastIndex(tabs);
                                            } else {
                                                to = from + 1;
                                            }
                                        } else {
                                            to = 0;
                                        }
                                    } else {
                                        to = from - 1;
                                    }
                                    // The target is clamped to valid indices, so moving the first
                                    // tab back or the last tab forward leaves it in place. For
                                    // example, 3 tabs with from 2 and action 3 give 3, which is
                                    // clamped to 2.
                                    int toChecked = FocusHelper.coerceIn(to, ListIndices.indices(tabs));
                                    TypedValue typedValue = AppUtils.sTypedValue;
                                    ArrayList reordered = ListOps.toArrayList(tabs);
                                    // For example, [A,B,C] with from 2 and to 0 gives [C,A,B].
                                    reordered.add(toChecked, reordered.remove(from));
                                    // The new order is handed to the holder and is not written
                                    // into the adapter here.
                                    holder.submitTabs(reordered);
                                }
                                return unit;
                            }
                        }
                    }
                } else {
                    holder.getClass();
                    TabsModel viewModel = ((DocumentsFragment) holder.value).requireViewModel().tabsModel;
                    long docId = doc.docId;
                    viewModel.getClass();
                    LeadingDocTask task = new LeadingDocTask(viewModel, docId, null);
                    BillingClientHolder.launch((TaskScope) viewModel.scope, null, null, task, 3);
                }
                return unit;
            }
            default: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) p1;
                KotlinChecks.checkParameter(editor, "$this$$receiver");
                ((TernaryFunction) receiver).invoke(editor, (String) argument, p2);
                return unit;
            }
        }
    }
}
