/*
 * Reacts to a new list of tabs in two steps. First, when the fragment's binding exists, it
 * rebuilds the navigation rows: app header, a docs header with the tab count, one row per tab,
 * then add-doc, a divider, backup and settings. Second, it finds the first selected tab and,
 * unless the container already shows an editor for that document, swaps in a new EditorFragment
 * with its enter transition postponed. The second step runs even when the binding is null.
 */
package app.nav;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import app.binding.DocumentsBinding;
import app.lifecycle.EditorFragment;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TabsUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The received tab list, stored by create on the copy and read by invokeSuspend.
     */
    public Object value;

    public final DocumentsFragment fragment;

    public TabsUpdateCoroutine(DocumentsFragment documentsFragment, Continuation d_2Var) {
        super(2, d_2Var);
        this.fragment = documentsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TabsUpdateCoroutine tabsUpdateCoroutine = (TabsUpdateCoroutine) create(obj, (Continuation) obj2);
        Unit u_2Var = Unit.INSTANCE;
        tabsUpdateCoroutine.invokeSuspend(u_2Var);
        return u_2Var;
    }

    @Override
    public final Continuation create(Object obj, Continuation d_2Var) {
        TabsUpdateCoroutine tabsUpdateCoroutine = new TabsUpdateCoroutine(this.fragment, d_2Var);
        tabsUpdateCoroutine.value = obj;
        return tabsUpdateCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        ResultKt.throwOnFailure(obj);
        List<Tab> list = (List) this.value;
        DocumentsFragment documentsFragment = this.fragment;
        DocumentsBinding binding = documentsFragment.binding;
        // With no binding the row list is skipped, but the editor step below still runs.
        if (binding != null) {
            Intrinsics.checkNotNullParameter(list, "tabs");
            List items = CollectionsKt.createListBuilder();
            items.add(AppHeaderItem.appHeader);
            items.add(new DocsHeaderItem(list.size()));
            // Capacity is the list size, or 10 for an iterable that is not a collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            int i = 0;
            for (Object obj3 : list) {
                int next = i + 1;
                // Guards against the index wrapping past Integer.MAX_VALUE; throwIndexOverflow
                // throws, so the throw null after it is never reached.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Tab tab = (Tab) obj3;
                // Marks the first and last tab, so three tabs get the flags (true, false), (false,
                // false) and (false, true), and a single tab gets both true. With no tabs the list
                // has 6 rows, with three tabs it has 9.
                arrayList.add(new TabItem(tab, i == 0, i == CollectionsKt.getLastIndex(list)));
                i = next;
            }
            items.addAll(arrayList);
            items.add(new OptionItem(MainMenuItem.AddDoc));
            items.add(new DividerItem("after docs"));
            items.add(new OptionItem(MainMenuItem.BackupAndRestore));
            items.add(new OptionItem(MainMenuItem.Settings));
            binding.itemsAdapter.submitItems(CollectionsKt.build(items));
        }
        Iterator it = list.iterator();
        while (true) {
            // Reset on each pass so that obj2 ends as null when the loop runs out without a
            // selected tab; the first selected tab stops the search.
            obj2 = null;
            if (!it.hasNext()) {
                break;
            }
            obj2 = it.next();
            if (((Tab) obj2).selected) {
                break;
            }
        }
        Tab selectedTab = (Tab) obj2;
        if (selectedTab != null) {
            Fragment current = documentsFragment.getChildFragmentManager().findFragmentById(documentsFragment.getContainerId());
            EditorFragment editorFragment = null;
            if (current instanceof EditorFragment) {
                EditorFragment shownEditor = (EditorFragment) current;
                // When the same document is already shown, the existing editor is kept and nothing
                // below runs.
                if (shownEditor.getDocId() == selectedTab.doc.docId) {
                    editorFragment = shownEditor;
                }
            }
            if (editorFragment == null) {
                EditorFragment newEditor = new EditorFragment(selectedTab.doc.docId);
                FragmentManager childManager = documentsFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childManager, "getChildFragmentManager(...)");
                Fragment[] fragments = {newEditor};
                Fragment fragment = null;
                // Loops over the single new editor; candidate is never null here, so fragment
                // always ends up as newEditor.
                for (int index = 0; index < 1; index++) {
                    Fragment candidate = fragments[index];
                    if (candidate != null) {
                        app.ui.GateOwner hosted = (app.ui.GateOwner) candidate;
                        // Postpones the editor's enter transition and marks its state tracker as
                        // postponed, both before the editor is added.
                        candidate.postponeEnterTransition();
                        ((EditorFragment) hosted).stateTracker.postponed = true;
                        // A freshly built fragment is not yet added, so the usual path is the
                        // attach listener below.
                        if (candidate.isAdded()) {
                            new app.ui.AttachedAction(candidate).invoke();
                        } else {
                            app.ui.AttachedAction onAttached = new app.ui.AttachedAction(candidate);
                            List attached = childManager.getFragments();
                            Intrinsics.checkNotNullExpressionValue(attached, "getFragments(...)");
                            boolean alreadyAdded = false;
                            for (Object added : attached) {
                                if (Intrinsics.areEqual((Fragment) added, candidate)) {
                                    alreadyAdded = true;
                                    break;
                                }
                            }
                            if (alreadyAdded) {
                                onAttached.invoke();
                            } else {
                                // Run once the fragment gets attached to the manager
                                app.ui.AttachListener listener = new app.ui.AttachListener(candidate, onAttached, childManager);
                                // The listener is registered before the transaction commits, so
                                // the attach that the replace below causes can reach it.
                                childManager.addFragmentOnAttachListener(listener);
                            }
                        }
                        // Started in the editor's own lifecycle scope with the default start mode.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(candidate), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.ui.ViewInvalidateContinuation(hosted, candidate));
                        fragment = candidate;
                    }
                }
                FragmentTransaction transaction = childManager.beginTransaction();
                transaction.replace(documentsFragment.getContainerId(), fragment, null);
                // Postponed enter transitions only take effect in transactions that allow
                // reordering.
                transaction.setReorderingAllowed(true);
                // commit schedules the replace rather than running it immediately.
                transaction.commit();
            }
        }
        return Unit.INSTANCE;
    }
}
