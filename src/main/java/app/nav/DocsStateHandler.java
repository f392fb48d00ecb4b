/*
 * Provides two one-argument callbacks for BackupContentDialog, chosen by kind. Kind 0 handles a
 * click on a content row: a document row toggles its id in the view model's selectedDocs set, and
 * a dictionary row calls toggleDict. Any other kind is the view-model initializer. It reads a
 * saved bundle from the SavedStateHandle, builds a BackupContentViewModel from the dialog's docs
 * and dict arguments and the restored state, and registers a state provider under the same key.
 */
package app.nav;

import android.app.Application;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.SetsKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.lifecycle.StateProvider;
import app.ui.AppUtils;

public final class DocsStateHandler extends Lambda implements Function1 {
    /**
     * 0 selects the row-click handler; any other value selects view-model creation.
     */
    public final int kind;
    public final BackupContentDialog owner;

    public DocsStateHandler(BackupContentDialog owner, int n) {
        super(1);
        this.kind = n;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        BackupContentDialog owner = this.owner;
        switch (this.kind) {
            case 0: {
                Content content = (Content) p1;
                Intrinsics.checkNotNullParameter(content, "it");
                KProperty[] properties = BackupContentDialog.properties;
                BackupContentViewModel viewModel = owner.getViewModel();
                viewModel.getClass();
                if (content instanceof DocContent) {
                    MutableStateFlow selection;
                    Object previous;
                    Set selected;
                    Long id;
                    // Toggle the document in the selected set
                    do {
                        // If another writer changes selectedDocs between getValue and
                        // compareAndSet, the swap fails and the loop retries from the new set;
                        // e.g. {3, 5} with doc 5 clicked becomes {3}, and with doc 7 clicked
                        // becomes {3, 5, 7}.
                        selection = viewModel.selectedDocs;
                        Object value;
                        previous = value = selection.getValue();
                        selected = (Set) value;
                        id = ((DocContent) content).doc.docId;
                        TypedValue typedValue = AppUtils.sTypedValue;
                        Intrinsics.checkNotNullParameter(selected, "<this>");
                    } while (!selection.compareAndSet(previous, selected.contains(id) ? SetsKt.minus(selected, id) : SetsKt.plus(selected, id)));
                } else if (content instanceof DictContent) {
                    viewModel.toggleDict();
                }
                // Content that is neither DocContent nor DictContent changes nothing; the click
                // result is always Unit.
                return Unit.INSTANCE;
            }
            default: {
                CreationExtras extras = (CreationExtras) p1;
                Intrinsics.checkNotNullParameter(extras, "$this$initializer");
                Object applicationValue = extras.get(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
                // The Application extra must be present in the creation extras, otherwise creation
                // fails with IllegalStateException.
                if (applicationValue == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                Application application = (Application) applicationValue;
                androidx.lifecycle.SavedStateHandle savedStateHandle = androidx.lifecycle.SavedStateHandleSupport.createSavedStateHandle(extras);
                // The view model's qualified class name is the key both for reading the restored
                // bundle and for registering the provider.
                String key = Reflection.getOrCreateKotlinClass(BackupContentViewModel.class).getQualifiedName();
                if (key == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                BaseBundle restoredState = (Bundle) savedStateHandle.get(key);
                Object defaultStateValue;
                if (restoredState != null) {
                    defaultStateValue = restoredState.get("default_state");
                } else {
                    defaultStateValue = null;
                }
                // A missing bundle, a missing default_state entry or a value of another type each
                // yield a null state.
                BackupContentState state = (BackupContentState) (defaultStateValue instanceof BackupContentState ? defaultStateValue : null);
                KProperty[] properties = BackupContentDialog.properties;
                owner.getClass();
                KProperty[] ownerProperties = BackupContentDialog.properties;
                // docs and dict come from the dialog's arguments, so the initializer must run only
                // after the dialog has its arguments.
                ArrayList docs = (ArrayList) owner.docs.getValue(owner, ownerProperties[0]);
                ArrayList dict = (ArrayList) owner.dict.getValue(owner, ownerProperties[1]);
                BackupContentViewModel viewModel = new BackupContentViewModel(docs, dict, state);
                StateProvider provider = new StateProvider(1, viewModel);
                // SavedStateHandle stores the provider's bundle under this key when state is
                // saved, so that bundle is what get(key) returns on the next creation.
                savedStateHandle.setSavedStateProvider(key, provider);
                return viewModel;
            }
        }
    }
}
