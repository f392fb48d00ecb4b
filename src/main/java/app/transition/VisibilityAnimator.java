package app.transition;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the animator for a view appearing (createIn) or disappearing (createOut) within a root.
 */
public interface VisibilityAnimator {

    Animator createIn(final ViewGroup root, final View view);

    Animator createOut(final ViewGroup root, final View view);
}
