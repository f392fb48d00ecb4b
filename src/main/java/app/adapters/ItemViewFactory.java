/*
 * Supplies two-argument functions for a settings list, with one shared instance for each type from
 * 0 to 9. For types 0 to 8, the first argument is a parent ViewGroup and the second a layout
 * resource id; both go to r0.a_2.j, and its View result is checked non-null and returned. Any
 * other type, including 9, takes two SettingsItem values and returns the constant key
 * "settings_list" whatever they hold.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemViewFactory extends Lambda implements Function2 {
    /**
     * Ten shared instances, one for each type; the arity 2 given to Lambda matches invoke's two
     * arguments.
     */
    public static final ItemViewFactory viewType0 = new ItemViewFactory(2, 0);
    public static final ItemViewFactory viewType1 = new ItemViewFactory(2, 1);
    public static final ItemViewFactory viewType2 = new ItemViewFactory(2, 2);
    public static final ItemViewFactory viewType3 = new ItemViewFactory(2, 3);
    public static final ItemViewFactory viewType4 = new ItemViewFactory(2, 4);
    public static final ItemViewFactory viewType5 = new ItemViewFactory(2, 5);
    public static final ItemViewFactory viewType6 = new ItemViewFactory(2, 6);
    public static final ItemViewFactory viewType7 = new ItemViewFactory(2, 7);
    public static final ItemViewFactory viewType8 = new ItemViewFactory(2, 8);
    public static final ItemViewFactory viewType9 = new ItemViewFactory(2, 9);
    /**
     * Selects the branch invoke runs; any value outside 0 to 8 takes the last branch.
     */
    public final int type;

    public ItemViewFactory(int arity, int type) {
        super(arity);
        this.type = type;
    }

    // Types 0-8 inflate a layout into the parent; the last one returns the list's callback key
    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.type;
        // Types 0 to 8 share identical code, so the layout used comes only from the second
        // argument.
        if (i == 0) {
            // A ClassCastException follows if first is not a ViewGroup or second is not a Number,
            // and a null second throws on unboxing.
            ViewGroup parent = (ViewGroup) first;
            int layoutRes = ((Number) second).intValue();
            // The parent is passed twice, together with the label "parent" and false; the View
            // returned is what this branch hands back.
            View view = r0.a_2.j(parent, "parent", layoutRes, parent, false);
            // Throws if the call returned null, so callers of types 0 to 8 never get a null View.
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026          false\n        )");
            return view;
        }
        // Same steps as type 0; types 1 to 8 differ only in which shared instance runs them.
        if (i == 1) {
            ViewGroup parent = (ViewGroup) first;
            int layoutRes = ((Number) second).intValue();
            View view = r0.a_2.j(parent, "parent", layoutRes, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026          false\n        )");
            return view;
        }
        if (i == 2) {
            ViewGroup parent = (ViewGroup) first;
            int layoutRes = ((Number) second).intValue();
            View view = r0.a_2.j(parent, "parent", layoutRes, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026          false\n        )");
            return view;
        }
        if (i == 3) {
            ViewGroup parent = (ViewGroup) first;
            int layoutRes = ((Number) second).intValue();
            View view = r0.a_2.j(parent, "parent", layoutRes, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026          false\n        )");
            return view;
        }
        if (i == 4) {
            ViewGroup parent = (ViewGroup) first;
            int layoutRes = ((Number) second).intValue();
            View view = r0.a_2.j(parent, "parent", layoutRes, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026          false\n        )");
            return view;
        }
        if (i == 5) {
            ViewGroup parent = (ViewGroup) first;
            int layoutRes = ((Number) second).intValue();
            View view = r0.a_2.j(parent, "parent", layoutRes, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026          false\n        )");
            return view;
        }
        if (i == 6) {
            ViewGroup parent = (ViewGroup) first;
            int layoutRes = ((Number) second).intValue();
            View view = r0.a_2.j(parent, "parent", layoutRes, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026          false\n        )");
            return view;
        }
        if (i == 7) {
            ViewGroup parent = (ViewGroup) first;
            int layoutRes = ((Number) second).intValue();
            View view = r0.a_2.j(parent, "parent", layoutRes, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026          false\n        )");
            return view;
        }
        if (i == 8) {
            ViewGroup parent = (ViewGroup) first;
            int layoutRes = ((Number) second).intValue();
            View view = r0.a_2.j(parent, "parent", layoutRes, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026          false\n        )");
            return view;
        }
        // Both arguments must be non-null SettingsItem values, yet neither affects the result:
        // every pair, e.g. two SwitchItems, maps to "settings_list".
        SettingsItem node = (SettingsItem) first;
        SettingsItem item = (SettingsItem) second;
        Intrinsics.checkNotNullParameter(node, "$this$callbackBy");
        Intrinsics.checkNotNullParameter(item, "it");
        return "settings_list";
    }
}
