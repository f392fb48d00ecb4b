package app.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import app.views.FocusHelper;

/**
 * Left and right system insets of type 135 pad this view, top and bottom go to every child, and
 * nothing passes on afterwards.
 */
public final class InsetsApplyFunction extends X3.h_2 implements W3.o_2 {

    public InsetsApplyFunction(int i) {
        super(i);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        View view = (View) obj;
        R.x0_2 windowInsetsCompat = (R.x0_2) obj2;
        X3.g_2.e(windowInsetsCompat, "windowInsets");
        J.c_2 systemInsets = windowInsetsCompat.a.f(135);
        X3.g_2.d(systemInsets, "getInsets(...)");
        X3.g_2.b(view);
        // Horizontal insets pad this view; vertical ones are passed on to the children
        FocusHelper.updatePadding(view, systemInsets.a, null, systemInsets.c, null, 10);
        // The builder variant depends on API level: 30+, 29, or older.
        R.p0_2 builder = Build.VERSION.SDK_INT >= 30 ? new R.o0_2(windowInsetsCompat) : Build.VERSION.SDK_INT >= 29 ? new R.n0_2(windowInsetsCompat) : new R.m0_2(windowInsetsCompat);
        // Example: insets (left 16, top 24, right 16, bottom 48) reach the children as (0, 24, 0,
        // 48).
        builder.c(135, J.c_2.b(0, systemInsets.b, 0, systemInsets.d));
        R.x0_2 remainingInsets = builder.b();
        X3.g_2.d(remainingInsets, "build(...)");
        ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (group != null) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                ViewGroup group2 = group;
                if (i >= group.getChildCount()) {
                    break;
                }
                View childAt = group2.getChildAt(i);
                if (childAt == null) {
                    // getChildAt yields null only for an out-of-range index, which the loop bound
                    // already excludes.
                    throw new IndexOutOfBoundsException();
                }
                R.S_2.b(childAt, remainingInsets);
                i = i2;
                group = group2;
            }
        }
        // Returning CONSUMED stops the framework from dispatching the original insets to the
        // children again.
        R.x0_2 consumed = R.x0_2.b;
        X3.g_2.d(consumed, "CONSUMED");
        return consumed;
    }
}
