package app.nav;

import android.content.ComponentCallbacks;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Ad;

import app.binding.DocumentsBinding;
import app.common.DialogHost;
import app.controller.DocumentsController;
import app.data.docs.DocRepository;
import app.lifecycle.EditorFragment;
import app.editor.FlowTransform;
import app.events.NavigationHost;
import app.support.ValueHolder;

/**
 * Hosts the document drawer and an editor panel. The editor child fragment is added here only on
 * first creation.
 */
public final class DocumentsFragment extends j0.B_2 implements ComponentCallbacks, DialogHost {
    public DocumentsBinding binding;
    public final ValueHolder containerInfo = new ValueHolder(R.id.edit_panel, 1);
    public final J3.i viewModelDelegate;
    public final J3.i exportDelegate;

    public DocumentsFragment() {
        super(R.layout.documents_page);
        this.viewModelDelegate = new J3.i(new ViewModelFactory(this, 1));
        this.exportDelegate = new J3.i(new ViewModelFactory(this, 0));
    }

    @Override
    public final void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);
        // Only on a fresh start. After recreation the child fragment manager restores the editor,
        // so adding another would give two editors in the panel.
        if (savedInstanceState == null) {
            j0.T_2 childFragmentManager = r();
            X3.g_2.d(childFragmentManager, "getChildFragmentManager(...)");
            j0.a_2 fragmentTransaction = new j0.a_2(childFragmentManager);

            // The editor opens on whatever document id the active-doc flow holds at this moment,
            // not on a later value.
            EditorFragment editorFragment = new EditorFragment(((Number) ((DocRepository) requireViewModel().documents.repository).activeDocId.flow.getValue()).longValue());
            fragmentTransaction.e(containerInfo.value, editorFragment, null, 1);
            if (fragmentTransaction.g) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            fragmentTransaction.h = false;
            fragmentTransaction.q.B(fragmentTransaction, false);
        }
    }

    @Override
    public final void X() {
        d0 = true;
        // binding stays null after this until f0 builds it again.
        binding = null;
    }

    @Override
    public final Object getEntryPoint() {
        return requireViewModel();
    }

    @Override
    public final void f0(Bundle bundle) {
        d0 = true;
        View view = l0();
        // i tracks the view currently being looked up, so the exception below names the first
        // required view that is absent.
        int i = R.id.edit_panel;
        if ((FragmentContainerView) a.a_2.v(view, R.id.edit_panel) != null) {
            DrawerLayout drawerLayout = (DrawerLayout) view;
            i = R.id.doc_list;
            RecyclerView recyclerView = (RecyclerView) a.a_2.v(view, R.id.doc_list);
            if (recyclerView != null) {
                i = R.id.doc_title_bar;
                ConstraintLayout constraintLayout = (ConstraintLayout) a.a_2.v(view, R.id.doc_title_bar);
                if (constraintLayout != null) {
                    Ad views = new Ad(drawerLayout, drawerLayout, recyclerView, constraintLayout, 2);
                    androidx.lifecycle.z_2 viewLifecycle = d1.a_2.B(this);
                    DocumentsController controller = new DocumentsController(this);
                    binding = new DocumentsBinding(views, viewLifecycle, controller);
                    l4.P_2 tabsFlow = (l4.P_2) requireViewModel().documents.tabs;
                    FlowTransform tabItems = new FlowTransform(tabsFlow, 25);
                    j0.g0_2 viewLifecycleOwner = L();
                    androidx.lifecycle.p_2 minState = androidx.lifecycle.p_2.STARTED;
                    viewLifecycleOwner.e();
                    androidx.lifecycle.z_2 ownerLifecycle = viewLifecycleOwner.D;
                    // The tab list is collected only while the view lifecycle is at least STARTED.
                    i4.z_2.t(androidx.lifecycle.W_2.g(ownerLifecycle), null, null, new LifecycleCoroutine(tabItems, ownerLifecycle, minState, null, this), 3);

                    // These collectors are registered on every call of f0, each with its own
                    // coroutine instance holding this fragment.
                    X2.b_2.p((e2.e_2) requireViewModel().documents.states, L(), new StateCollectCoroutine(this, null));
                    X2.b_2.q((e2.e_2) requireViewModel().documents.addDocEvents, d1.a_2.B(this), new AddDocCoroutine(this, null));
                    X2.b_2.q((e2.e_2) requireViewModel().documents.openAddDocEvents, d1.a_2.B(this), new OpenAddDocCoroutine(this, null));
                    X2.b_2.q((e2.e_2) requireViewModel().documents.openTitleEvents, d1.a_2.B(this), new OpenTitleCoroutine(this, null));

                    NavigationHost navigationHost = requireViewModel().appGraph.navigationHost();
                    X2.b_2.q((e2.e_2) navigationHost.openSelectionEvents, d1.a_2.B(this), new OpenSelectionCoroutine(this, null));
                    X2.b_2.q((e2.e_2) navigationHost.errorEvents, d1.a_2.B(this), new ErrorCoroutine(this, null));
                    X2.b_2.q((e2.e_2) navigationHost.exportEvents, d1.a_2.B(this), new ExportDocumentCoroutine(this, null));
                    return;
                }
            }
        }
        String str = "Missing required view with ID: ";
        // Reached when the edit panel, doc list or title bar is missing. The message carries that
        // view's resource name.
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    public final NavViewModelHolder requireViewModel() {
        return (NavViewModelHolder) viewModelDelegate.getValue();
    }

    /**
     * The host of this fragment, its parent fragment or else its activity (MainActivity). The
     * drawer's actions reach the activity's component through it: the snackbar host for undo and
     * errors (StateCollectCoroutine, ErrorCoroutine) and the export settings of a backup
     * (ComponentFactory), read as p0().A. It adds no member of its own: MainActivity's Kotlin
     * property `component` implements ComponentOwner's, which a Java getter here could not match.
     */
    public interface Parent extends compat.ComponentOwner {
    }

    /**
     * Same id the editor fragment was added into.
     */
    public final int getContainerId() {
        return containerInfo.value;
    }
}
