/*
 * Window-insets function for a view. It pads the view horizontally by the left and right insets of
 * type mask 135 and rebuilds the insets with only the top and bottom of that mask left. It
 * dispatches those to each direct child and returns CONSUMED, so the system dispatch goes no
 * further.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InsetsApplyFunction extends Lambda implements Function2 {

    public InsetsApplyFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        WindowInsetsCompat windowInsetsCompat = (WindowInsetsCompat) obj2;
        Intrinsics.checkNotNullParameter(windowInsetsCompat, "windowInsets");
        Insets systemInsets = windowInsetsCompat.getInsets(135);
        Intrinsics.checkNotNullExpressionValue(systemInsets, "getInsets(...)");
        Intrinsics.checkNotNull(view);
        // Horizontal insets pad this view; vertical ones are passed on to the children
        view.setPadding(systemInsets.left, view.getPaddingTop(), systemInsets.right, view.getPaddingBottom());
        WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(windowInsetsCompat);
        // Zeroing the sides keeps children from padding again for the same insets: insets (24, 60,
        // 24, 40) give this view 24 on both sides and each child (0, 60, 0, 40).
        builder.setInsets(135, Insets.of(0, systemInsets.top, 0, systemInsets.bottom));
        WindowInsetsCompat remainingInsets = builder.build();
        Intrinsics.checkNotNullExpressionValue(remainingInsets, "build(...)");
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
                // getChildAt returns null for an index outside the child list; that case becomes
                // an IndexOutOfBoundsException.
                if (childAt == null) {
                    throw new IndexOutOfBoundsException();
                }
                ViewCompat.dispatchApplyWindowInsets(childAt, remainingInsets);
                i = i2;
                group = group2;
            }
        }
        WindowInsetsCompat consumed = WindowInsetsCompat.CONSUMED;
        Intrinsics.checkNotNullExpressionValue(consumed, "CONSUMED");
        return consumed;
    }
}
