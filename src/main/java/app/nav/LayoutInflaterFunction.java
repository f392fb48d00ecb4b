/*
 * Supplies nine shared two-argument callbacks, one per static field, each choosing its behaviour
 * by variant. Variant 0 and the default branch ignore their inputs and return a fixed string.
 * Variants 1 to 7 all inflate a view through ViewInflater.inflateChild into the given parent. Each
 * instance holds only its variant number.
 */
package app.nav;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import inflate.ViewInflater;
import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;

public final class LayoutInflaterFunction extends Lambda implements Function2 {
    /**
     * FACTORY_n is built with variant n; FACTORY_8 has no case of its own and takes the default
     * branch.
     */
    public static final LayoutInflaterFunction FACTORY_0 = new LayoutInflaterFunction(2, 0);
    public static final LayoutInflaterFunction FACTORY_1 = new LayoutInflaterFunction(2, 1);
    public static final LayoutInflaterFunction FACTORY_2 = new LayoutInflaterFunction(2, 2);
    public static final LayoutInflaterFunction FACTORY_3 = new LayoutInflaterFunction(2, 3);
    public static final LayoutInflaterFunction FACTORY_4 = new LayoutInflaterFunction(2, 4);
    public static final LayoutInflaterFunction FACTORY_5 = new LayoutInflaterFunction(2, 5);
    public static final LayoutInflaterFunction FACTORY_6 = new LayoutInflaterFunction(2, 6);
    public static final LayoutInflaterFunction FACTORY_7 = new LayoutInflaterFunction(2, 7);
    public static final LayoutInflaterFunction FACTORY_8 = new LayoutInflaterFunction(2, 8);
    public final int variant;

    /**
     * arity is passed on to Lambda; every static instance passes 2, which matches invoke's two
     * parameters.
     */
    public LayoutInflaterFunction(int arity, int n) {
        super(arity);
        this.variant = n;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                // The casts throw ClassCastException for other types; otherwise the result is the
                // same string for any pair.
                BackupItem first = (BackupItem) p1;
                BackupItem second = (BackupItem) p2;
                return "backup content";
            }
            case 1: {
                ViewGroup parent = (ViewGroup) p1;
                // p2 is read as an int and passed with parent to inflateChild, along with false as
                // the last argument; the view goes through checkExpression before it is returned.
                View view = ViewInflater.inflateChild(parent, "parent", ((Number) p2).intValue(), parent, false);
                KotlinChecks.checkExpression(view, "from(parent.context).inf\u2026          false\n        )");
                return view;
            }
            case 2: {
                ViewGroup parent = (ViewGroup) p1;
                // Variants 2 to 7 repeat variant 1 exactly; they differ only in which static
                // instance reaches them.
                View view = ViewInflater.inflateChild(parent, "parent", ((Number) p2).intValue(), parent, false);
                KotlinChecks.checkExpression(view, "from(parent.context).inf\u2026          false\n        )");
                return view;
            }
            case 3: {
                ViewGroup parent = (ViewGroup) p1;
                View view = ViewInflater.inflateChild(parent, "parent", ((Number) p2).intValue(), parent, false);
                KotlinChecks.checkExpression(view, "from(parent.context).inf\u2026          false\n        )");
                return view;
            }
            case 4: {
                ViewGroup parent = (ViewGroup) p1;
                View view = ViewInflater.inflateChild(parent, "parent", ((Number) p2).intValue(), parent, false);
                KotlinChecks.checkExpression(view, "from(parent.context).inf\u2026          false\n        )");
                return view;
            }
            case 5: {
                ViewGroup parent = (ViewGroup) p1;
                View view = ViewInflater.inflateChild(parent, "parent", ((Number) p2).intValue(), parent, false);
                KotlinChecks.checkExpression(view, "from(parent.context).inf\u2026          false\n        )");
                return view;
            }
            case 6: {
                ViewGroup parent = (ViewGroup) p1;
                View view = ViewInflater.inflateChild(parent, "parent", ((Number) p2).intValue(), parent, false);
                KotlinChecks.checkExpression(view, "from(parent.context).inf\u2026          false\n        )");
                return view;
            }
            case 7: {
                ViewGroup parent = (ViewGroup) p1;
                View view = ViewInflater.inflateChild(parent, "parent", ((Number) p2).intValue(), parent, false);
                KotlinChecks.checkExpression(view, "from(parent.context).inf\u2026          false\n        )");
                return view;
            }
            default: {
                // Both entries are checked for null and then ignored; every call returns the same
                // string.
                TabListEntry entry = (TabListEntry) p1;
                TabListEntry other = (TabListEntry) p2;
                KotlinChecks.checkParameter(entry, "$this$callbackBy");
                KotlinChecks.checkParameter(other, "it");
                return "nav";
            }
        }
    }
}
