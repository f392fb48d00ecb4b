/*
 * Coroutine block that takes the current list of RecVarItem entries and enables or disables a
 * Button by whether the first checked entry holds non-blank text. invoke builds a fresh copy
 * through create, which stores the list in items, and then runs invokeSuspend on that copy
 * straight away. Every copy shares the same button reference.
 */
package app.dialogs;

import app.core.KotlinUnit;
import app.coroutines.ContinuationHandle;
import kotlin.jvm.functions.Function2;
import app.results.ResultChecks;
import app.suspend.SuspendBlock;
import app.text.StringChecks;

import android.widget.Button;

import java.util.Iterator;
import java.util.List;

public final class ContinueButtonEnabler extends SuspendBlock implements Function2 {
    /**
     * Set only by create on the copy that will run; invokeSuspend casts it to a List of
     * RecVarItem.
     */
    public Object items;
    public final Button button;

    public ContinueButtonEnabler(ContinuationHandle continuation, Button button) {
        super(2, continuation);
        this.button = button;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContinueButtonEnabler continueButtonEnabler2 = (ContinueButtonEnabler) create((ContinuationHandle) obj2, obj);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        continueButtonEnabler2.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object obj) {
        ContinueButtonEnabler continueButtonEnabler = new ContinueButtonEnabler(continuation, this.button);
        continueButtonEnabler.items = obj;
        return continueButtonEnabler;
    }

    // enables the button only when the checked item has non-blank text
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        List list = (List) this.items;
        String text = null;
        Iterator it = ((Iterable) list).iterator();
        // Linear search for the first checked item. obj is reused to hold the match, or null when
        // the list is empty or nothing is checked.
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((RecVarItem) next).checked) {
                    obj = next;
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        RecVarItem recVarItem = (RecVarItem) obj;
        if (recVarItem != null) {
            text = recVarItem.text;
        }
        // Example: a checked item with text "  " gives false and "abc" gives true. With no checked
        // item, text stays null, so the button is disabled.
        boolean z = !(text == null || StringChecks.isBlank(text));
        this.button.setEnabled(z);
        return KotlinUnit.INSTANCE;
    }
}
