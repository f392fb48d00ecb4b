/*
 * Hosts the documents screen: a DrawerLayout holding the document list, a title bar and a
 * container with an EditorFragment. onCreate adds the editor once, for the active document;
 * onViewStateRestored binds the views into DocumentsBinding with a DocumentsController and starts
 * collectors on the view model's state flows and on navigation-host events, each bound to the view
 * lifecycle; onDestroyView drops the binding. The PremiumViewModel and ExportViewModel come from
 * lazy delegates, and the host's DocumentsComponent is reached through the Parent interface.
 */
package app.nav;

import android.content.ComponentCallbacks;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DocumentsPageViews;

import app.binding.DocumentsBinding;
import app.common.DialogHost;
import app.controller.DocumentsController;
import app.data.docs.DocRepository;
import app.lifecycle.EditorFragment;
import kotlinx.coroutines.flow.FlowKt;
import app.events.NavigationHost;
import flows.FlowsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import layout.SwitchState;
import ru.dravalia.writebyvoice.R;

public final class DocumentsFragment extends Fragment implements ComponentCallbacks, DialogHost, EditorFragment.Host {
    /**
     * Holds views tied to one view lifecycle; callers of getDrawerBinding must handle null before
     * the first onViewStateRestored.
     */
    public DocumentsBinding binding;
    /**
     * Its id is edit_panel, the container that onCreate fills with the EditorFragment and
     * getContainerId reports.
     */
    public final SwitchState containerInfo = new SwitchState(R.id.edit_panel, 1);
    public final Lazy viewModelDelegate;
    public final Lazy exportDelegate;

    public DocumentsFragment() {
        super(R.layout.documents_page);
        // Both lazies use ComponentFactory; the casts in requireViewModel and
        // ExportDocumentCoroutine show mode 1 yielding a PremiumViewModel and mode 0 an
        // ExportViewModel, each created on first getValue.
        this.viewModelDelegate = LazyKt.lazy(new ComponentFactory(this, 1));
        this.exportDelegate = LazyKt.lazy(new ComponentFactory(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the child fragment manager restores the
        // existing EditorFragment, so adding another here would put a second editor in the
        // container.
        if (savedInstanceState == null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();

            // The editor opens the document whose id the repository's activeDocId flow holds at
            // this moment.
            EditorFragment editorFragment = new EditorFragment(((Number) requireViewModel().state.repository.activeDocId.flow.getValue()).longValue());
            fragmentTransaction.add(containerInfo.getId(), editorFragment, null);
            // commitNow attaches the editor synchronously, before this method returns.
            fragmentTransaction.commitNow();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding stays null after this until onViewStateRestored builds it again.
        binding = null;
    }

    @Override
    public final Object getEntryPoint() {
        // The entry point handed out is the PremiumViewModel from requireViewModel.
        return requireViewModel();
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        View view = requireView();
        // i tracks the id being checked, so the exception at the end names the first view that was
        // not found.
        int i = R.id.edit_panel;
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.edit_panel) != null) {
            // The root view must itself be the DrawerLayout; it fills both of the first two
            // arguments of DocumentsPageViews.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            i = R.id.doc_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.doc_list);
            if (recyclerView != null) {
                i = R.id.doc_title_bar;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.doc_title_bar);
                if (constraintLayout != null) {
                    DocumentsPageViews views = new DocumentsPageViews(drawerLayout, drawerLayout, recyclerView, constraintLayout);
                    Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
                    DocumentsController controller = new DocumentsController(this);
                    binding = new DocumentsBinding(views, viewLifecycle, controller);
                    StateFlow tabsFlow = requireViewModel().state.tabs;
                    Flow tabItems = FlowKt.filterNotNull(tabsFlow);
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    Lifecycle.State minState = Lifecycle.State.STARTED;
                    Lifecycle ownerLifecycle = viewLifecycleOwner.getLifecycle();
                    // Launches LifecycleCoroutine in the view lifecycle's scope with the non-null
                    // values of the tabs flow, that lifecycle and STARTED as minimum state.
                    BuildersKt.launch(LifecycleKt.getCoroutineScope(ownerLifecycle), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCoroutine(tabItems, ownerLifecycle, minState, null, this));

                    // These collectors are registered on every call of onViewStateRestored, each with its own
                    // coroutine instance holding this fragment.
                    FlowsKt.collectIn((Flow) requireViewModel().state.states, getViewLifecycleOwner(), new StateCollectCoroutine(this, null));
                    FlowsKt.collectIn((Flow) requireViewModel().state.addDocEvents, getViewLifecycleOwner(), new AddDocCoroutine(this, null));
                    FlowsKt.collectIn((Flow) requireViewModel().state.openAddDocEvents, getViewLifecycleOwner(), new OpenAddDocCoroutine(this, null));
                    FlowsKt.collectIn((Flow) requireViewModel().state.openTitleEvents, getViewLifecycleOwner(), new OpenTitleCoroutine(this, null));

                    // These events come from the delegate's navigation host rather than from
                    // state: selection requests, errors and export texts, the last handled by
                    // ExportDocumentCoroutine.
                    NavigationHost navigationHost = requireViewModel().delegate.navigationHost();
                    FlowsKt.collectIn((Flow) navigationHost.openSelectionEvents, getViewLifecycleOwner(), new OpenSelectionCoroutine(this, null));
                    FlowsKt.collectIn((Flow) navigationHost.errorEvents, getViewLifecycleOwner(), new ErrorCoroutine(this, null));
                    FlowsKt.collectIn((Flow) navigationHost.exportEvents, getViewLifecycleOwner(), new ExportDocumentCoroutine(this, null));
                    return;
                }
            }
        }
        // Reached only when one of the three views is absent.
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final DocumentsBinding getDrawerBinding() {
        return binding;
    }

    public final PremiumViewModel requireViewModel() {
        // Throws ClassCastException if the delegate's value is not a PremiumViewModel.
        return (PremiumViewModel) viewModelDelegate.getValue();
    }

    /**
     * The host of this fragment, its parent fragment or else its activity (MainActivity). The
     * drawer's actions reach the activity's component through it: the snackbar host for undo and
     * errors (StateCollectCoroutine, ErrorCoroutine) and the export settings of a backup
     * (ComponentFactory), read as requireComponent(). It adds no member of its own: MainActivity's Kotlin
     * property `component` implements ComponentOwner's, which a Java getter here could not match.
     */
    public interface Parent extends compat.ComponentOwner {
    }

    /**
     * The drawer's tabs in a new order (a row's move, ActionReorderHandler): each document's
     * position becomes its index, saved in the documents model's scope.
     */
    public final void submitTabs(java.util.ArrayList tabs) {
        DocTasks.saveTabs(requireViewModel().state, tabs);
    }

    public final int getContainerId() {
        return containerInfo.getId();
    }

    /**
     * The host's component as the documents screen reads it: the snackbar anchor and the export
     * settings of a backup (see Parent).
     */
    public final DocumentsComponent requireComponent() {
        // The parent fragment wins over the activity; whichever is chosen must implement Parent
        // and return a DocumentsComponent, or the casts throw ClassCastException.
        Object host = getParentFragment() != null ? getParentFragment() : requireActivity();
        return (DocumentsComponent) ((Parent) host).getComponent();
    }
}
