/*
 * Holds a fixed list of step values, 0, 5, 10, 25 and 50, in that order, plus a singleton.
 */
package app.data.docs;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class TextSizeOptions {
    public static final List<Integer> stepValues = CollectionsKt.listOf(new Integer[]{0, 5, 10, 25, 50});

    public static final TextSizeOptions INSTANCE = new TextSizeOptions();
}
