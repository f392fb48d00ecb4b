package app.ads;

import J3.u_2;

import android.view.ViewGroup;

public final class AdVisibilityUpdater extends P3.j_2 implements W3.p_2 {
    public boolean adLoaded;
    public boolean adVisible;
    public final AdBannerView owner;

    public AdVisibilityUpdater(AdBannerView adBannerView, N3.d_2 continuation) {
        super(3, continuation);
        this.owner = adBannerView;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        // Each emission gets a fresh instance, so flag values never carry over from one call to
        // the next.
        AdVisibilityUpdater lambda = new AdVisibilityUpdater(this.owner, (N3.d_2) obj3);
        lambda.adVisible = booleanValue;
        lambda.adLoaded = booleanValue2;
        u_2 unit = u_2.a;
        lambda.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object obj) {
        int i;
        X2.b_2.t0(obj);
        boolean adVisible = this.adVisible;
        boolean adLoaded = this.adLoaded;
        ViewGroup container = this.owner.container;
        // The container is GONE when either flag is true and VISIBLE only when both are false. For
        // example, adVisible false and adLoaded true give 8.
        if (adLoaded || adVisible) {
            i = 8;
        } else {
            i = 0;
        }
        container.setVisibility(i);
        return u_2.a;
    }
}
