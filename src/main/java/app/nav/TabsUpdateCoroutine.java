package app.nav;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import C4.EditorFragment;

/**
 * Handles each new tab list: rebuilds the navigation rows, then makes sure an editor for the
 * selected tab is shown.
 */
public final class TabsUpdateCoroutine extends P3.j_2 implements W3.o_2 {

    public Object value;

    public final DocumentsFragment fragment;

    public TabsUpdateCoroutine(DocumentsFragment documentsFragment, N3.d_2 d_2Var) {
        super(2, d_2Var);
        this.fragment = documentsFragment;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        TabsUpdateCoroutine tabsUpdateCoroutine = (TabsUpdateCoroutine) m((N3.d_2) obj2, obj);
        J3.u_2 u_2Var = J3.u_2.a;
        tabsUpdateCoroutine.q(u_2Var);
        return u_2Var;
    }

    @Override
    public final N3.d_2 m(N3.d_2 d_2Var, Object obj) {
        // Each received value gets a fresh instance holding that list.
        TabsUpdateCoroutine tabsUpdateCoroutine = new TabsUpdateCoroutine(this.fragment, d_2Var);
        tabsUpdateCoroutine.value = obj;
        return tabsUpdateCoroutine;
    }

    @Override
    public final Object q(Object obj) {
        Object obj2;
        X2.b_2.t0(obj);
        List<Tab> list = (List) this.value;
        DocumentsFragment documentsFragment = this.fragment;
        A.c_2 binding = documentsFragment.binding;
        // Rows are rebuilt only while binding exists; the editor handling below runs either way.
        if (binding != null) {
            X3.g_2.e(list, "tabs");
            // Row order: app header, docs header with the tab count, one row per tab, then add-doc
            // option, divider, backup/restore and settings.
            L3.b_2 items = new L3.b_2();
            items.add(AppHeaderItem.b);
            items.add(new DocsHeaderItem(list.size()));
            ArrayList arrayList = new ArrayList(K3.l_2.l0(list, 10));
            int i = 0;
            for (Object obj3 : list) {
                int next = i + 1;
                // Only an index that wrapped past Integer.MAX_VALUE can be negative.
                if (i < 0) {
                    K3.k_2.k0();
                    throw null;
                }
                Tab tab = (Tab) obj3;
                // The first flag is true only for index 0.
                arrayList.add(new TabItem(tab, i == 0, i == K3.k_2.h0(list)));
                i = next;
            }
            items.addAll(arrayList);
            items.add(new OptionItem(MainMenuItem.AddDoc));
            items.add(new DividerItem("after docs"));
            items.add(new OptionItem(MainMenuItem.BackupAndRestore));
            items.add(new OptionItem(MainMenuItem.Settings));
            ItemsStore.l((ItemsStore) binding.D, com.google.android.gms.internal.play_billing.C_2.f(items));
        }
        // Takes the first tab marked selected; later selected tabs are ignored.
        Iterator it = list.iterator();
        while (true) {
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
        // No selected tab, including an empty list, leaves the current editor untouched.
        if (selectedTab != null) {
            j0.B_2 current = L4.f_2.k(documentsFragment).D(documentsFragment.q0());
            EditorFragment editorFragment = null;
            // The shown editor is reused only when it already displays the selected document;
            // otherwise a new one is put in its place.
            if (current instanceof EditorFragment) {
                EditorFragment shownEditor = (EditorFragment) current;
                if (shownEditor.q0() == selectedTab.doc.docId) {
                    editorFragment = shownEditor;
                }
            }
            if (editorFragment == null) {
                EditorFragment newEditor = new EditorFragment(selectedTab.doc.docId);
                j0.T_2 childManager = documentsFragment.r();
                X3.g_2.d(childManager, "getChildFragmentManager(...)");
                j0.B_2[] fragments = {newEditor};
                j0.B_2 fragment = null;
                // Single-element loop; fragment ends up as the new editor because it is non-null.
                for (int index = 0; index < 1; index++) {
                    j0.B_2 candidate = fragments[index];
                    if (candidate != null) {
                        L4.T_2 hosted = (L4.T_2) candidate;
                        candidate.n().n = true;
                        ((EditorFragment) hosted).stateTracker.A = true;
                        if (candidate.O()) {
                            a.a_2.w(candidate);
                        } else {
                            E0.h_2 onAttached = new E0.h_2(7, candidate);
                            List attached = childManager.c.J();
                            X3.g_2.d(attached, "getFragments(...)");
                            boolean alreadyAdded = false;
                            // If the child manager already holds this fragment the callback runs
                            // now; otherwise a listener defers it.
                            for (Object added : attached) {
                                if (X3.g_2.a((j0.B_2) added, candidate)) {
                                    alreadyAdded = true;
                                    break;
                                }
                            }
                            if (alreadyAdded) {
                                onAttached.b();
                            } else {
                                // Run once the fragment gets attached to the manager
                                L4.OpenTitleCoroutineListener listener = new L4.OpenTitleCoroutineListener(candidate, onAttached, childManager);
                                childManager.o.add(listener);
                            }
                        }
                        i4.z_2.t(androidx.lifecycle.W_2.h(candidate), null, null, new L4.ViewInvalidateContinuation(hosted, candidate, null), 3);
                        fragment = candidate;
                    }
                }
                j0.a_2 transaction = new j0.a_2(childManager);
                transaction.h(documentsFragment.x0.B, fragment, null);
                transaction.p = true;
                transaction.d(false);
            }
        }
        return J3.u_2.a;
    }
}
