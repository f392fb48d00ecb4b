/*
 * A stateless one-argument lambda, shared as INSTANCE, that sets a fixed string resource as the
 * message of the ErrorPrompt it receives and returns Unit; a null receiver fails the not-null
 * check first.
 */
package speech;

import feedback.ErrorPrompt;
import kotlin.jvm.functions.Function1;
import kotlinbase.UnitValue;
import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;

public final class ShowErrorAction extends Lambda implements Function1 {
    public static final ShowErrorAction INSTANCE = new ShowErrorAction(1);

    public ShowErrorAction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        ErrorPrompt showError = (ErrorPrompt) obj;
        KotlinChecks.checkNotNull(showError, "$this$showError");
        showError.setMessage(2131886301);
        return UnitValue.INSTANCE;
    }
}
