package app.ads;

import app.nav.ActionClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import i4.x_2;
import i4.z_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.sync.AdHelperDelegate;

import l4.h0_2;

import c.k_2;

public final class AdBannerView {

    public static final List ads = AdCatalog.ads;
    public final k_2 activity;
    public final ViewGroup container;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public final List adList;
    public int rotationIndex;

    public AdBannerView(x_2 scope, k_2 activity, h0_2 admobAdShown, AdHelperDelegate adHelperDelegate, ViewGroup container) {
        ImageView icon = container.findViewById(R.id.icon);
        TextView title = container.findViewById(R.id.title);
        TextView description = container.findViewById(R.id.description);
        View closeView = container.findViewById(R.id.ad_close);
        this.activity = activity;
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.description = description;
        adList = ads;
        // Rotation starts at 0 until the delegate's counter passes 10. From 11 on, the start comes
        // from b4.e_2.B.b over the list size.
        rotationIndex = (((Number) adHelperDelegate.delegate.getStateFlow().getValue()).intValue() > 10 ? b4.e_2.B.b(adList.size()) : 0);
        // The container stays hidden until the coroutine started below changes it.
        container.setVisibility(8);
        z_2.t(scope, null, null, new LifecycleStartLambda(this, admobAdShown, adHelperDelegate, null), 3);
        closeView.setOnClickListener(new ActionClickListener(adHelperDelegate, 1, this));
    }

    /**
     * The catalog is filtered again on every call, so a locale change applies to the next ad. The
     * entry shown is rotationIndex modulo the filtered size.
     */
    public final void showNextAd() {
        AdInfo adInfo;
        Iterable source = (Iterable) adList;
        Collection destination = (Collection) (new ArrayList());
        Iterator traverser = source.iterator();

        while (true) {
            Object item;
            while (true) {
                if (!traverser.hasNext()) {
                    List list = (List) destination;
                    // The post-increment moves the rotation on by one each call. With 9 ads left
                    // and rotationIndex 10, the second ad is shown (10 % 9 = 1) and the index
                    // becomes 11.
                    adInfo = (AdInfo) K3.j_2.r0(rotationIndex++ % list.size(), list);
                    if (adInfo == null) {
                        adInfo = list.isEmpty() ? null : (AdInfo) list.get(b4.e_2.B.b(list.size()));
                        if (adInfo == null) {
                            return;
                        }
                    }
                    break;
                }

                item = traverser.next();
                AdInfo adxInfo = (AdInfo) item;
                // Skip this app's own ad, and one app's ad where the device language isn't supported by it
                if (!X3.g_2.a(adxInfo.appPackage, this.activity.getPackageName())) {
                    if (X3.g_2.a(adxInfo.appPackage, "ru.dravalia.vocup")) {
                        String[] strings = new String[]{"en", "es", "ru", "de", "it", "fr", "pl", "pt"};

                        // Only the bare language code is compared, so every region of a listed
                        // language passes.
                        boolean supported = K3.z_2.b0(strings).contains(Locale.getDefault().getLanguage());
                        if (!supported) {
                            continue;
                        }
                    }
                    destination.add(item);
                }
            }

            this.icon.setImageResource(adInfo.iconRes);
            this.title.setText(adInfo.titleRes);
            Integer descRes = adInfo.descRes;
            // An ad without a description hides the TextView (8), so the previous ad's text never
            // shows.
            final int visibility = (descRes) != null ?
                    0 : 8;
            this.description.setVisibility(visibility);
            if (descRes != null) {
                TextView description = this.description;
                description.setText((int) descRes);
            }

            // The click listener is replaced on each call so it always points at the ad now on
            // screen.
            ActionClickListener actionClick = new ActionClickListener(this, 2, adInfo);
            this.container.setOnClickListener(actionClick);

            return;
        }
    }
}
