package app.nav;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import alertkit.AppAlertDialog;
import alertkit.DialogParams;
import alerts.AlertBuilder;
import app.appset.ComponentHolder;
import args.ArgProvider;
import bindings.PurchaseMatcher;
import app.compat.CompatHelper;
import delegates.ArgDelegate;
import flow.ObservedFlow;
import fragments.BaseDialogFragment;
import jobs.BillingClientHolder;
import app.factory.LazyProvider;
import props.PropertyInfo;
import valnodex.KotlinChecks;
import valnodex.PropertyRef;
import valnodex.ReflectSupport;
import render.ContentListRenderer;
import results.ResultKt;
import runtime.SynchronizedLazy;

/**
 * Dialog listing documents and dictionary content. The docs, dict and mode properties are
 * delegates described by the static PropertyInfo array.
 */
public final class BackupContentDialog extends BaseDialogFragment {
    public static final PropertyInfo[] properties;
    public final ArgDelegate docs;
    public final ArgDelegate dict;
    public final ArgDelegate mode;
    public final SynchronizedLazy viewModel$delegate;

    static {
        // Index 0 is docs, 1 is dict and 2 is mode. Every getValue call in this file reads by
        // these positions, so the order must not change.
        PropertyInfo[] kPropertyArr = new PropertyInfo[3];
        kPropertyArr[0] = new PropertyRef(BackupContentDialog.class, "docs", "getDocs()Ljava/util/ArrayList;");
        ReflectSupport.factory.getClass();
        kPropertyArr[1] = new PropertyRef(BackupContentDialog.class, "dict", "getDict()Ljava/util/ArrayList;");
        kPropertyArr[2] = new PropertyRef(BackupContentDialog.class, "mode", "getMode()Lru/dravalia/writebyvoice/nav/BackupContentDialog$Mode;");
        properties = kPropertyArr;
    }

    /**
     * Each delegate is bound to the PropertyInfo at the same index as in the static array.
     */
    public BackupContentDialog() {
        ArgProvider docsProvider = CompatHelper.createCoroutineScope(this, null, 3);
        PropertyInfo[] props = properties;
        this.docs = docsProvider.provideDelegate(this, props[0]);
        this.dict = CompatHelper.createCoroutineScope(this, null, 3).provideDelegate(this, props[1]);
        this.mode = CompatHelper.createCoroutineScope(this, null, 3).provideDelegate(this, props[2]);
        LazyProvider provider = new LazyProvider(2, this);
        // The view model is built on first access through getViewModel.
        this.viewModel$delegate = new SynchronizedLazy(provider);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertBuilder builder = new AlertBuilder(requireContext());
        builder.setTitleRes(((ServiceClient) this.mode.getValue(this, properties[2])).labelRes);
        // When both lists are empty, only a message dialog with one button is built. No list,
        // collectors or view model are created in that case.
        boolean isEmpty = ((ArrayList) this.docs.getValue(this, properties[0])).isEmpty();
        DialogParams listAdapter = (DialogParams) builder.params;
        // Nothing to back up: show a message only
        if (isEmpty) {
            if (((ArrayList) this.dict.getValue(this, properties[1])).isEmpty()) {
                listAdapter.message = listAdapter.context.getText(2131886524);
                builder.setPositive(2131886538, null);
                return builder.create();
            }
        }
        View view = inflater().inflate(2131492915, null, false);
        RecyclerView list = (RecyclerView) PurchaseMatcher.findChildById(view, 2131296346);
        // A missing list view fails with the name of the expected id.
        if (list == null) {
            String resourceName = view.getResources().getResourceName(2131296346);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FrameLayout root = (FrameLayout) view;
        ComponentHolder binding = new ComponentHolder(root, 3, list);
        // Row taps go to DocsStateHandler kind 0, which toggles the selection.
        ContentListRenderer listener = new ContentListRenderer(binding, new DocsStateHandler(this, 0));
        ObservedFlow contentFlow = getViewModel().contentFlow;
        androidx.lifecycle.z_2 lifecycle = this.lifecycleRegistry;
        KotlinChecks.checkExpression(lifecycle, "<get-lifecycle>(...)");
        androidx.lifecycle.p_2 state = androidx.lifecycle.p_2.STARTED;
        // Content collection is launched in the dialog's lifecycle scope, with STARTED passed as
        // the state.
        BillingClientHolder.launch(androidx.lifecycle.W_2.g(lifecycle), null, null, new CollectFlowSuspendLambda(
                contentFlow,
                lifecycle,
                state,
                null,
                listener), 3);
        ComponentHolder events = getViewModel().events;
        androidx.lifecycle.z_2 eventsLifecycle = this.lifecycleRegistry;
        KotlinChecks.checkExpression(eventsLifecycle, "<get-lifecycle>(...)");
        ResultKt.collectIn(
                events,
                eventsLifecycle,
                new DictionaryLoadSuspendLambda(this, null));
        // The custom view is attached only on the non-empty path.
        listAdapter.view = root;
        builder.setPositive(((ServiceClient) this.mode.getValue(this, properties[2])).labelRes, null);
        builder.setNegative(2131886377, null);
        AppAlertDialog alertDialog = builder.create();
        // SwitchState is run once the dialog is shown.
        ResultKt.whenShown(alertDialog, new SwitchState(alertDialog, this, null, 0));
        return alertDialog;
    }

    public final BackupContentViewModel getViewModel() {
        return (BackupContentViewModel) this.viewModel$delegate.getValue();
    }
}
