/*
 * Shows a dialog for selecting backup content from the docs and dict lists, with its title and
 * positive button taken from the TransferMode argument. The three fragment arguments are read
 * through delegates tied by index to the static KProperty array, and the view model is created
 * lazily on the first getViewModel() call. When both lists are empty, only a message is shown.
 * Otherwise a list is rendered from the view model's content flow, row clicks go to
 * DocsStateHandler kind 0, view-model events are collected for the fragment, and a job starts once
 * the dialog is shown.
 */
package app.nav;

import ru.dravalia.writebyvoice.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBindings;
import app.args.ArgumentDelegateProvider;
import app.argsupport.FragmentArgs;
import app.values.ArgumentValue;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import flows.FlowsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.Flow;
import render.ContentListRenderer;

public final class BackupContentDialog extends DialogFragment {
    /**
     * Property references for docs, dict and mode at indices 0, 1 and 2; every getValue call
     * passes the entry with the matching index.
     */
    public static final KProperty[] properties;
    public final ArgumentValue docs;
    public final ArgumentValue dict;
    public final ArgumentValue mode;
    /**
     * Filled on the first getValue() through BackupContentViewModelProducer; later calls return
     * that same instance.
     */
    public final Lazy viewModel$delegate;

    static {
        KProperty[] kPropertyArr = new KProperty[3];
        kPropertyArr[0] = new PropertyReference1Impl(BackupContentDialog.class, "docs", "getDocs()Ljava/util/ArrayList;", 0);
        kPropertyArr[1] = new PropertyReference1Impl(BackupContentDialog.class, "dict", "getDict()Ljava/util/ArrayList;", 0);
        kPropertyArr[2] = new PropertyReference1Impl(BackupContentDialog.class, "mode", "getMode()Lru/dravalia/writebyvoice/nav/BackupContentDialog$Mode;", 0);
        properties = kPropertyArr;
    }

    /**
     * Each delegate is bound to the KProperty at the same index as in the static array.
     */
    public BackupContentDialog() {
        ArgumentDelegateProvider docsProvider = FragmentArgs.argument(this, null, 3);
        KProperty[] props = properties;
        this.docs = docsProvider.provideDelegate(this, props[0]);
        this.dict = FragmentArgs.argument(this, null, 3).provideDelegate(this, props[1]);
        this.mode = FragmentArgs.argument(this, null, 3).provideDelegate(this, props[2]);
        BackupContentViewModelProducer provider = new BackupContentViewModelProducer(this);
        this.viewModel$delegate = kotlin.LazyKt.lazy(provider);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(((TransferMode) this.mode.getValue(this, properties[2])).resId);
        // The dict list is read only when docs is empty; e.g. empty docs with one dict entry still
        // builds the full list view.
        boolean isEmpty = ((ArrayList) this.docs.getValue(this, properties[0])).isEmpty();
        // Nothing to back up: show a message only
        if (isEmpty) {
            if (((ArrayList) this.dict.getValue(this, properties[1])).isEmpty()) {
                builder.setMessage(R.string.backup_nothing);
                builder.setPositiveButton(R.string.intedit_ok, null);
                return builder.create();
            }
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_backup_content, null, false);
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.backup_content_list);
        // The list view must exist in the inflated layout; if it is absent, a NullPointerException
        // carrying the resource name is thrown.
        if (list == null) {
            String resourceName = view.getResources().getResourceName(R.id.backup_content_list);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FrameLayout root = (FrameLayout) view;
        ContentListRenderer listener = new ContentListRenderer(list, new DocsStateHandler(this, 0));
        Flow contentFlow = getViewModel().contentFlow;
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        Lifecycle.State state = Lifecycle.State.STARTED;
        // The collecting coroutine gets the content flow, the lifecycle, the STARTED state and the
        // renderer, and runs in the lifecycle's coroutine scope.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycle), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectFlowSuspendLambda(
                contentFlow,
                lifecycle,
                state,
                null,
                listener));
        Flow events = getViewModel().events;
        Lifecycle eventsLifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(eventsLifecycle, "<get-lifecycle>(...)");
        FlowsKt.collectIn(
                events,
                this,
                new DictionaryLoadSuspendLambda(this, null));
        builder.setView(root);
        // The positive button reuses the mode's resId that titles the dialog; both buttons are
        // given null listeners.
        builder.setPositiveButton(((TransferMode) this.mode.getValue(this, properties[2])).resId, null);
        builder.setNegativeButton(R.string.backup_cancel, null);
        AlertDialog alertDialog = builder.create();
        // The job is started through launchWhenShown, so it is tied to the dialog being shown
        // rather than to its creation.
        DialogJobs.launchWhenShown(alertDialog, new SwitchState(alertDialog, this, null, 0));
        return alertDialog;
    }

    public final BackupContentViewModel getViewModel() {
        return (BackupContentViewModel) this.viewModel$delegate.getValue();
    }
}
