package app.backanim;

import android.window.OnBackInvokedCallback;

import app.functional.Action0;
import appcompat.Dismissable;
import valnodex.KotlinChecks;

/**
 * One callback type for several targets. kind chooses how target is cast, so a kind that does not
 * match the target type throws on the cast.
 */
public final class BackCallbackAdapter implements OnBackInvokedCallback {

    public final int kind;
    public final Object target;

    public BackCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (kind) {
            case 0: ((BackAnimationListener) target).onInvoke(); return;
            case 1: {
                var onBackInvoked = (Action0) target;
                KotlinChecks.checkNotNullParameter(onBackInvoked, "$onBackInvoked");
                onBackInvoked.runAction();
                return;
            }
            case 2: ((Dismissable) target).handleBack(); return;
            // Any kind other than 0 to 2 expects a Runnable.
            default: ((Runnable) target).run(); return;
        }
    }
}
