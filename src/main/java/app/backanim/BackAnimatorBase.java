/*
 * Base for back-gesture animators. It keeps the animated view and the latest BackEventCompat. At
 * construction it resolves an interpolator and three durations through C_2 from the view's
 * context, passing a path interpolator and 300, 150 and 100 as the default arguments.
 */
package app.backanim;

import android.animation.TimeInterpolator;
import android.view.View;

import activity.BackEventCompat;
import com.google.android.gms.internal.play_billing.C_2;
import interpolation.PathInterpolators;

public abstract class BackAnimatorBase {

    public final int longDuration;
    public final int mediumDuration;
    public final int shortDuration;
    public BackEventCompat backEvent;
    public final View view;
    public final TimeInterpolator interpolator;

    /**
     * All four values are fixed at construction from the view's context.
     */
    public BackAnimatorBase(View view) {
        this.view = view;
        var context = view.getContext();
        interpolator = C_2.T(
                context,
                2130903877,
                PathInterpolators.create(0.0F, 0.0F, 0.0F, 1.0F)
        );
        longDuration = C_2.S(
                2130903860,
                300,
                context
        );
        mediumDuration = C_2.S(
                2130903865,
                150,
                context
        );
        shortDuration = C_2.S(
                2130903864,
                100,
                context
        );
    }
}
