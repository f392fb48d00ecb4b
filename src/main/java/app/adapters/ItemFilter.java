/*
 * Answers, for one settings list entry, whether it is of the kind this instance's type selects,
 * and returns a Boolean. Types 0 and 1 tell top-level categories from subcategories by the sub
 * flag. Types 2 to 7 test for divider, font, info, openable switch, slider and switch items, and
 * every other type tests for a text item. The list and position arguments are only checked, never
 * used to decide.
 */
package app.adapters;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ItemFilter extends Lambda implements Function3 {
    /**
     * Shared instances for the two category kinds; other types are built through the constructor.
     */
    public static final ItemFilter categoryFilter = new ItemFilter(3, 0);
    public static final ItemFilter subcategoryFilter = new ItemFilter(3, 1);
    public final int type;

    /**
     * arity is passed to Lambda, and the shared instances use 3 to match the three invoke
     * arguments.
     */
    public ItemFilter(int arity, int type) {
        super(arity);
        this.type = type;
    }

    // Each type tells whether an item belongs to one kind of list entry
    @Override
    public final Object invoke(Object item, Object items, Object position) {
        int i = this.type;
        if (i == 0) {
            SettingsItem node = (SettingsItem) item;
            // position is unboxed below only as a check: a null position throws, and its value is
            // never used.
            List list = (List) items;
            ((Number) position).intValue();
            Intrinsics.checkNotNullParameter(node, "item");
            Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
            // Only a CategoryItem with sub false passes. A subheading returns false here and true
            // for type 1.
            return Boolean.valueOf((node instanceof CategoryItem) && !((CategoryItem) node).sub);
        }
        if (i == 1) {
            SettingsItem node = (SettingsItem) item;
            List list = (List) items;
            ((Number) position).intValue();
            Intrinsics.checkNotNullParameter(node, "item");
            Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
            return Boolean.valueOf((node instanceof CategoryItem) && ((CategoryItem) node).sub);
        }
        if (i == 2) {
            ((Number) position).intValue();
            // From here on, item is not null-checked; a null item fails instanceof and gives
            // false.
            Intrinsics.checkNotNullParameter((List) items, "$noName_1");
            return Boolean.valueOf(item instanceof DividerItem);
        }
        if (i == 3) {
            ((Number) position).intValue();
            Intrinsics.checkNotNullParameter((List) items, "$noName_1");
            return Boolean.valueOf(item instanceof FontItem);
        }
        if (i == 4) {
            ((Number) position).intValue();
            Intrinsics.checkNotNullParameter((List) items, "$noName_1");
            return Boolean.valueOf(item instanceof InfoItem);
        }
        if (i == 5) {
            ((Number) position).intValue();
            Intrinsics.checkNotNullParameter((List) items, "$noName_1");
            return Boolean.valueOf(item instanceof OpenableSwitchItem);
        }
        if (i == 6) {
            ((Number) position).intValue();
            Intrinsics.checkNotNullParameter((List) items, "$noName_1");
            return Boolean.valueOf(item instanceof SliderItem);
        }
        if (i == 7) {
            ((Number) position).intValue();
            Intrinsics.checkNotNullParameter((List) items, "$noName_1");
            return Boolean.valueOf(item instanceof SwitchItem);
        }
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter((List) items, "$noName_1");
        return Boolean.valueOf(item instanceof TextItem);
    }
}
