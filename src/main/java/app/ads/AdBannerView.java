/*
 * Shows one house ad at a time inside a container view. The constructor binds the icon, title and
 * description views, hides the container, launches a LifecycleStartLambda with the shared flow and
 * the ad manager, and wires the close button. Each showNextAd call filters the catalog for this
 * device and takes the entry at rotationIndex modulo the filtered size, moving the index forward.
 * It then binds that entry's resources and installs a click listener carrying the entry.
 * showNextAd itself never changes the container's visibility.
 */
package app.ads;

import ru.dravalia.writebyvoice.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.random.Random;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ads2.AdManager;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.activity.ComponentActivity;

public final class AdBannerView {

    public static final List ads = AdCatalog.ads;
    public final ComponentActivity activity;
    public final ViewGroup container;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public final List adList;
    /**
     * Position for the next showNextAd call. It is post-incremented on every call and reduced
     * modulo the filtered size, so only its remainder matters. If it ever wraps past
     * Integer.MAX_VALUE, the remainder turns negative, getOrNull returns null, and the random
     * fallback picks the entry.
     */
    public int rotationIndex;

    public AdBannerView(CoroutineScope scope, ComponentActivity activity, MutableStateFlow admobAdShown, AdManager adHelperDelegate, ViewGroup container) {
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
        // from Random over the list size.
        rotationIndex = (((Number) adHelperDelegate.getHomeAdRefreshCount().getValue()).intValue() > 10 ? Random.Default.nextInt(adList.size()) : 0);
        // The container starts hidden, and nothing in showNextAd makes it visible.
        container.setVisibility(View.GONE);
        LifecycleStartLambda.launch(scope, new LifecycleStartLambda(this, admobAdShown, adHelperDelegate));
        // The close button gets a HouseAdClickListener in mode 1, holding the ad manager and this
        // view.
        closeView.setOnClickListener(new HouseAdClickListener(adHelperDelegate, 1, this));
    }

    public final void showNextAd() {
        AdInfo adInfo;
        Iterable source = adList;
        Collection destination = new ArrayList();
        Iterator traverser = source.iterator();

        while (true) {
            Object item;
            while (true) {
                if (!traverser.hasNext()) {
                    List list = (List) destination;
                    // For example, five filtered entries and rotationIndex 7 give index 2, the
                    // third entry, and leave rotationIndex at 8 for the next call.
                    adInfo = (AdInfo) kotlin.collections.CollectionsKt.getOrNull(list, rotationIndex++ % list.size());
                    if (adInfo == null) {
                        // Reached only when the modulo index misses, as with a negative remainder.
                        // A random entry is used then, and an empty list returns without touching
                        // any view.
                        adInfo = list.isEmpty() ? null : (AdInfo) list.get(Random.Default.nextInt(list.size()));
                        if (adInfo == null) {
                            return;
                        }
                    }
                    break;
                }

                item = traverser.next();
                AdInfo adxInfo = (AdInfo) item;
                // Skip this app's own ad, and one app's ad where the device language isn't supported by it
                if (!kotlin.jvm.internal.Intrinsics.areEqual(adxInfo.appPackage, this.activity.getPackageName())) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(adxInfo.appPackage, "ru.dravalia.vocup")) {
                        String[] strings = new String[]{"en", "es", "ru", "de", "it", "fr", "pl", "pt"};

                        boolean supported = kotlin.collections.ArraysKt.toList(strings).contains(Locale.getDefault().getLanguage());
                        if (!supported) {
                            continue;
                        }
                    }
                    // Surviving entries keep catalog order, so the rotation walks AdCatalog's
                    // order minus the skipped ones.
                    destination.add(item);
                }
            }

            this.icon.setImageResource(adInfo.iconRes);
            this.title.setText(adInfo.titleRes);
            Integer descRes = adInfo.descRes;
            // An ad without a description hides the TextView (GONE), so the previous ad's text never
            // shows.
            final int visibility = (descRes) != null ?
                    View.VISIBLE : View.GONE;
            this.description.setVisibility(visibility);
            if (descRes != null) {
                TextView description = this.description;
                description.setText((int) descRes);
            }

            // The container's listener (mode 2) holds the chosen entry and replaces the previous
            // ad's listener, so a click acts on the ad currently shown.
            HouseAdClickListener actionClick = new HouseAdClickListener(this, 2, adInfo);
            this.container.setOnClickListener(actionClick);

            return;
        }
    }
}
