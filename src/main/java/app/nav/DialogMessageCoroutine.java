package app.nav;

import android.text.TextUtils;
import android.widget.TextView;

import T4.PromptFragment;

/**
 * One class serves two blocks, chosen by variant. subject is cast to h.i for 0 and to
 * PromptFragment otherwise, so a mismatched subject fails with ClassCastException.
 */
public final class DialogMessageCoroutine extends P3.j_2 implements W3.k_2 {

    // 0: limit the message lines of an alert dialog, otherwise: handle a prompt fragment
    public final int variant;

    public final Object subject;

    public DialogMessageCoroutine(Object obj, N3.d_2 d_2Var, int i) {
        super(1, d_2Var);
        this.variant = i;
        this.subject = obj;
    }

    /**
     * Makes a fresh instance with the same subject and variant for the given continuation, then
     * runs it at once with the unit value.
     */
    @Override
    public final Object k(Object obj) {
        int i = this.variant;
        N3.d_2 d_2Var = (N3.d_2) obj;
        switch (i) {
            case 0:
                DialogMessageCoroutine dialogMessageCoroutine = new DialogMessageCoroutine((h.i) this.subject, d_2Var, 0);
                J3.u_2 u_2Var = J3.u_2.a;
                dialogMessageCoroutine.q(u_2Var);
                return u_2Var;
            default:
                DialogMessageCoroutine dialogMessageCoroutine2 = new DialogMessageCoroutine((PromptFragment) this.subject, d_2Var, 1);
                J3.u_2 u_2Var2 = J3.u_2.a;
                dialogMessageCoroutine2.q(u_2Var2);
                return u_2Var2;
        }
    }

    @Override
    public final Object q(Object obj) {
        J3.u_2 u_2Var = J3.u_2.a;
        Object obj2 = this.subject;
        switch (this.variant) {
            case 0:
                X2.b_2.t0(obj);
                TextView textView = (TextView) ((h.i) obj2).findViewById(android.R.id.message);
                // The message view may be absent; then the dialog is left unchanged.
                if (textView != null) {
                    // Caps long messages at 8 lines, ending in an ellipsis.
                    textView.setMaxLines(8);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    break;
                }
                break;
            default:
                X2.b_2.t0(obj);
                PromptFragment.p0((PromptFragment) obj2);
                break;
        }
        return u_2Var;
    }
}
