/*
 * Runs one of two short UI actions on a subject object as a one-shot suspend block. Each invoke
 * builds a fresh instance with the same subject and variant, runs its body at once with Unit and
 * returns Unit.
 */
package app.nav;

import android.text.TextUtils;
import android.widget.TextView;

import app.dialogs.PromptFragment;
import kotlin.Unit;

/**
 * One class serves two blocks, chosen by variant. subject is cast to AlertDialog for 0 and to
 * PromptFragment otherwise, so a mismatched subject fails with ClassCastException.
 */
public final class DialogMessageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

    // 0: limit the message lines of an alert dialog, otherwise: handle a prompt fragment
    public final int variant;

    /**
     * An AlertDialog for variant 0 and a PromptFragment otherwise; it is carried unchanged into
     * each new instance.
     */
    public final Object subject;

    public DialogMessageCoroutine(Object obj, kotlin.coroutines.Continuation d_2Var, int i) {
        super(1, d_2Var);
        this.variant = i;
        this.subject = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.coroutines.Continuation d_2Var = (kotlin.coroutines.Continuation) obj;
        switch (this.variant) {
            case 0:
                // The fresh instance is built with the passed continuation and keeps variant 0.
                DialogMessageCoroutine dialogMessageCoroutine = new DialogMessageCoroutine((androidx.appcompat.app.AlertDialog) this.subject, d_2Var, 0);
                Unit u_2Var = Unit.INSTANCE;
                dialogMessageCoroutine.invokeSuspend(u_2Var);
                return u_2Var;
            default:
                DialogMessageCoroutine dialogMessageCoroutine2 = new DialogMessageCoroutine((PromptFragment) this.subject, d_2Var, 1);
                Unit u_2Var2 = Unit.INSTANCE;
                dialogMessageCoroutine2.invokeSuspend(u_2Var2);
                return u_2Var2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit u_2Var = Unit.INSTANCE;
        Object obj2 = this.subject;
        switch (this.variant) {
            case 0:
                // invoke passes Unit here, so on that path this check does not throw.
                kotlin.ResultKt.throwOnFailure(obj);
                // findViewById returns null when the dialog has no view with the platform message
                // id, and then nothing changes.
                TextView textView = (TextView) ((androidx.appcompat.app.AlertDialog) obj2).findViewById(android.R.id.message);
                if (textView != null) {
                    // A message longer than 8 lines is cut and ends with an ellipsis.
                    textView.setMaxLines(8);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    break;
                }
                break;
            default:
                // After this check it only asks the prompt fragment to launch its prompt; there is
                // nothing else to wait for.
                kotlin.ResultKt.throwOnFailure(obj);
                ((PromptFragment) obj2).launchPrompt();
                break;
        }
        return u_2Var;
    }
}
