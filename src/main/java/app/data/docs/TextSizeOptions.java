package app.data.docs;

import app.collections.ListFactory;

import java.util.List;

public final class TextSizeOptions {
    /**
     * Allowed step values in ascending order, starting at 0.
     */
    public static final List<Integer> stepValues = ListFactory.listOf(new Integer[]{0, 5, 10, 25, 50});

    public static final TextSizeOptions INSTANCE = new TextSizeOptions();
}
