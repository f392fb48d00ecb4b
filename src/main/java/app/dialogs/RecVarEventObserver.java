/*
 * Reacts to recognition states delivered to a PromptFragment. When variant choice is on, a result
 * opens a SelectRecVarDialog listing every returned text as a RecVarItem; when it is off, the
 * workflow finishes with the first text. A missing recognizer app opens a NoRecAppDialog. Abort,
 * error and denial finish the workflow with the state's string, and any other state is ignored.
 */
package app.dialogs;

import app.callbacks.EventCallback;
import app.collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import app.collections.IndexUtils;
import app.compat.CompatHelper;
import app.fragments.FragmentNavigator;
import app.rec.AudioSessionState;
import app.rec.NoRecApp;
import app.rec.NoRecAppDialog;
import app.rec.RecAborted;
import app.rec.RecDenied;
import app.rec.RecError;
import app.rec.RecResult;
import app.rec.RecState;
import app.reflect.PropertyRef;
import app.ui.AppUtils;

import valnodex.KotlinChecks;

import java.util.ArrayList;
import java.util.Collection;

public final class RecVarEventObserver implements EventCallback {
    public final PromptFragment owner;

    public RecVarEventObserver(PromptFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onEvent(Object obj) {
        RecState state = (RecState) obj;
        PromptFragment fragment = this.owner;
        KotlinChecks.checkNotNullParameter(fragment, "this$0");
        if (state instanceof RecResult) {
            // either let the user pick a variant or take the first one directly
            if (((Boolean) ((AudioSessionState) fragment.getRecSettings()).chooseVariant.current.getValue())
                    .booleanValue()) {
                // values holds the texts after they pass through CompatHelper with the settings;
                // each one becomes one item.
                ArrayList values = CompatHelper.wrapTexts(fragment.getRecSettings(), (Collection) ((RecResult) state).texts);
                SelectRecVarDialog dialog = new SelectRecVarDialog();
                ArrayList items = new ArrayList(CollectionUtils.collectionSizeOrDefault(values, 10));
                int i = 0;
                for (Object obj2 : values) {
                    int i2 = i + 1;
                    // i only turns negative after int wrap-around, so this guards against more
                    // than Integer.MAX_VALUE elements.
                    if (i < 0) {
                        IndexUtils.throwIndexOverflow();
                        throw null;
                    }
                    String str = (String) obj2;
                    // The index becomes the id, initText and text start out equal, and only the
                    // first item is checked. Example: texts [a, b] give (0, a, checked) and (1, b,
                    // unchecked), so the dialog opens with a selection already made.
                    items.add(new RecVarItem(str, i, str, i == 0));
                    i = i2;
                }
                ArrayList choices = new ArrayList(items);
                PropertyRef property = SelectRecVarDialog.properties[0];
                // Stores the list through the dialog's first delegated property before the dialog
                // is shown.
                dialog.variants.setValue(dialog, property, choices);
                FragmentNavigator.show(fragment, dialog, false, 6);
            } else {
                // CollectionsKt.first throws NoSuchElementException when texts is empty.
                fragment.finishWorkflow(
                        CompatHelper.wrapText(fragment.getRecSettings(), (String) CollectionsKt.first(((RecResult) state).texts)));
            }
        } else if (KotlinChecks.areEqual(state, NoRecApp.INSTANCE)) {
            FragmentNavigator.show(fragment, new NoRecAppDialog(), false, 6);
        } else if (KotlinChecks.areEqual(state, RecAborted.INSTANCE)
                || KotlinChecks.areEqual(state, RecError.INSTANCE)
                || KotlinChecks.areEqual(state, RecDenied.INSTANCE)) {
            fragment.finishWorkflow(AppUtils.lazyValue(state.toString()));
        }
    }
}
