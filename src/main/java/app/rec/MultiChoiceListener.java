/*
 * A multi-choice dialog listener that ignores which item changed and its new state, and runs the
 * callback held in checkedStateRef, if one is set, on every toggle.
 */
package app.rec;

import android.content.DialogInterface;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final kotlin.jvm.internal.Ref.ObjectRef checkedStateRef;

    public MultiChoiceListener(kotlin.jvm.internal.Ref.ObjectRef checkedStateRef) {
        this.checkedStateRef = checkedStateRef;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i3, boolean z) {
        kotlin.jvm.internal.Ref.ObjectRef checkedStateRef = this.checkedStateRef;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkedStateRef, "$onCheckedStateChanged");
        // The callback is read at click time, so one set after this listener was created is still
        // used; null means nothing runs.
        kotlin.jvm.functions.Function0 onChanged = (kotlin.jvm.functions.Function0) checkedStateRef.element;
        if (onChanged != null) {
            onChanged.invoke();
        }
    }
}
