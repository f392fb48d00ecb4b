/*
 * Coroutine lambda taking two boolean flags that sets the owning AdBannerView's container to
 * hidden or shown. invoke copies the flags into a fresh instance and runs its body at once.
 */
package app.ads;

import kotlin.Unit;

import android.view.View;
import android.view.ViewGroup;

public final class AdVisibilityUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public boolean adLoaded;
    public boolean adVisible;
    public final AdBannerView owner;

    public AdVisibilityUpdater(AdBannerView adBannerView, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.owner = adBannerView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        // A fresh instance per call keeps one call's flags out of another. The first argument
        // becomes adVisible and the second adLoaded.
        AdVisibilityUpdater lambda = new AdVisibilityUpdater(this.owner, (kotlin.coroutines.Continuation) obj3);
        lambda.adVisible = booleanValue;
        lambda.adLoaded = booleanValue2;
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so the visibility is already set on the caller's thread
        // when invoke returns.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean adVisible = this.adVisible;
        boolean adLoaded = this.adLoaded;
        ViewGroup container = this.owner.container;
        // The container is GONE when either flag is true and VISIBLE only when both are false. For
        // example, adVisible false and adLoaded true give GONE.
        if (adLoaded || adVisible) {
            i = View.GONE;
        } else {
            i = View.VISIBLE;
        }
        container.setVisibility(i);
        return Unit.INSTANCE;
    }
}
