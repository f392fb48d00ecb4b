/*
 * Coroutine body that copies the banner layout's root window insets onto its container, then adds
 * a pre-draw listener to the container's ViewTreeObserver. invoke builds a fresh instance through
 * create and runs it at once, returning Unit without waiting for a draw.
 */
package ads2;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.continuation.SuspendLambda;
import app.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.ui.PreDrawListener;
import kotlinbase.KotlinUnit;
import R.ViewCompat;
import valnodex.KotlinChecks;
import valnodex.MutableBooleanRef;
import kotlinresult.ResultKt;
import tech.dravalia.ads.banner.DefaultBannerAdLayout;

public final class BannerPreDrawWaiter extends SuspendLambda implements Function2 {

    public final DefaultBannerAdLayout layout;
    public final ViewGroup container;

    public BannerPreDrawWaiter(
            DefaultBannerAdLayout layout,
            ViewGroup container,
            Continuation continuation
    ) {
        super(2, continuation);
        this.layout = layout;
        this.container = container;
    }

    @Override
    public final Object invoke(Object ignored, Object continuation) {
        ((Boolean) ignored).booleanValue();
        // A new instance per call reuses the captured layout and container with the caller's
        // continuation.
        var waiter = (BannerPreDrawWaiter) create((Continuation) continuation, ignored);
        var unit = KotlinUnit.INSTANCE;
        waiter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object ignored) {
        return new BannerPreDrawWaiter(layout, container, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        var insets = ViewCompat.getRootWindowInsets(layout);
        // When the layout has no root insets, the container keeps its current insets and only the
        // listener is added.
        if (insets != null) {
            ViewCompat.dispatchApplyWindowInsets(container, insets);
        }
        KotlinChecks.checkNotNullParameter(container, "<this>");
        var vto = container.getViewTreeObserver();
        // Flag shared with the listener, which also receives the observer and the container it
        // watches.
        MutableBooleanRef done = new MutableBooleanRef();
        vto.addOnPreDrawListener(new PreDrawListener(done, vto, container));
        var unit = KotlinUnit.INSTANCE;
        return unit;
    }
}
