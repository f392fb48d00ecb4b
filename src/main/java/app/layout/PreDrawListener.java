/*
 * A pre-draw hook with two modes chosen by k: kind 0 calls q(0) on a CoordinatorLayout before each
 * frame, and every other kind tracks the rotation of a TitleItem's view. Both return true, so the
 * pending draw always goes ahead.
 */
package app.layout;

import fab.TitleItem;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        public final Object target;
        public final int k;

        public PreDrawListener(int k, Object target) {
                this.k = k;
                this.target = target;
        }

        @Override
        public final boolean onPreDraw() {
                Object obj = this.target;
                    switch (k) {
                        case 0:
                                ((CoordinatorLayout) obj).q(0);
                                return true;
                        default:
                                TitleItem titleItem = (TitleItem) obj;
                                float av = titleItem.view.getRotation();
                                // The cached rotation is updated before the callback and only when
                                // it differs, so onRotationChanged runs once per actual change,
                                // not on every frame.
                                if (titleItem.rotation != av) {
                                        titleItem.rotation = av;
                                        titleItem.onRotationChanged();
                                }
                                return true;
                }
        }
}
