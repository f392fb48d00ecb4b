package app.ads;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class AdCatalog {
    /**
     * The order of this list is the rotation order. The ints are resource ids for the icon, title
     * and description. Every entry has a description, so none of them hides that text.
     */
    public static final List ads = CollectionsKt.listOf(new AdInfo[]{new AdInfo("ru.dravalia.vocup", 2131165313, 2131886121, 2131886120), new AdInfo("ru.sampleauthor.development.voicenotepad", 2131165314, 2131886123, 2131886122), new AdInfo("ru.dravalia.spacemathmt", 2131165311, 2131886117, 2131886116), new AdInfo("ru.quarezo", 2131165316, 2131886127, 2131886126), new AdInfo("ru.yvs", 2131165315, 2131886125, 2131886124), new AdInfo("ru.dravalia.random", 2131165309, 2131886113, 2131886112), new AdInfo("ru.dravalia.counter", 2131165308, 2131886111, 2131886110), new AdInfo("ru.eeteam.sendcontactsfree", 2131165310, 2131886115, 2131886114), new AdInfo("ru.ee", 2131165312, 2131886119, 2131886118), new AdInfo("ru.dravalia.colorspots", 2131165307, 2131886109, 2131886108)});
}
