/*
 * Fixed catalog of house ads: each AdInfo has a package name, an icon drawable, a title string and
 * a description string.
 */
package app.ads;

import ru.dravalia.writebyvoice.R;
import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class AdCatalog {
    /**
     * Ten entries, all with a description. After filtering, their order is the rotation order
     * AdBannerView walks. The first entry's package is the one it keeps only for a fixed set of
     * device languages. The list comes from listOf, so it is read-only through the List interface.
     */
    public static final List ads = CollectionsKt.listOf(new AdInfo[]{new AdInfo("ru.dravalia.vocup", R.drawable.house_ad_vocup, R.string.house_ad_vocup_title, R.string.house_ad_vocup_description), new AdInfo("ru.sampleauthor.development.voicenotepad", R.drawable.house_ad_voicenotepad, R.string.house_ad_voicenotepad_title, R.string.house_ad_voicenotepad_description), new AdInfo("ru.dravalia.spacemathmt", R.drawable.house_ad_spacemathmt, R.string.house_ad_spacemathmt_title, R.string.house_ad_spacemathmt_description), new AdInfo("ru.quarezo", R.drawable.house_ad_quarezo, R.string.house_ad_quarezo_title, R.string.house_ad_quarezo_description), new AdInfo("ru.yvs", R.drawable.house_ad_yvs, R.string.house_ad_yvs_title, R.string.house_ad_yvs_description), new AdInfo("ru.dravalia.random", R.drawable.house_ad_random, R.string.house_ad_random_title, R.string.house_ad_random_description), new AdInfo("ru.dravalia.counter", R.drawable.house_ad_counter, R.string.house_ad_counter_title, R.string.house_ad_counter_description), new AdInfo("ru.eeteam.sendcontactsfree", R.drawable.house_ad_sendcontactsfree, R.string.house_ad_sendcontactsfree_title, R.string.house_ad_sendcontactsfree_description), new AdInfo("ru.ee", R.drawable.house_ad_ee, R.string.house_ad_ee_title, R.string.house_ad_ee_description), new AdInfo("ru.dravalia.colorspots", R.drawable.house_ad_colorspots, R.string.house_ad_colorspots_title, R.string.house_ad_colorspots_description)});
}
