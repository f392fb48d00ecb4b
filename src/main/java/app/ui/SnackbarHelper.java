/*
 * Builds, places and shows snackbars for an activity. createSnackbar picks a host view (the decor
 * view of a focused dialog, else the activity's content view) and climbs to a suitable parent. It
 * then inflates the snackbar, passes it to the caller's function, adds optional gesture handling,
 * and either attaches and shows it at once or hands it to a delayed job. attachSnackbar takes an
 * anchor from findAnchorView and searches again when that anchor is no longer attached.
 * findAnchorView gathers candidate views, sorts them with ViewOrderComparator and returns the
 * first with a started lifecycle, falling back to anchorFinder.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import app.di.ViewFinder;
import app.data.docs.SettingsBindingLambda;
import app.factory.LazyProvider;
import app.runnables.ViewRunnable;
import ru.dravalia.writebyvoice.MainActivity;

public final class SnackbarHelper {

    public final c.k_2 activity;
    public final W3.p_2 fallbackProvider;
    /**
     * Fallback lookup used by findAnchorView when no candidate is started; its result still has to
     * pass the checks there.
     */
    public final W3.k_2 anchorFinder;
    public final Set excludedViews;
    public final String supportEmail;

    public SnackbarHelper(MainActivity mainActivity) {
        String str = "support@mail.example";
        Set set = K3.u_2.A;
        W3.p_2 ternaryFunction = new TextItem(3, null);
        W3.k_2 unaryFunction = ViewFinder.INSTANCE;
        X3.g_2.e(mainActivity, "activity");
        this.activity = mainActivity;
        this.supportEmail = str;
        this.excludedViews = set;
        this.fallbackProvider = ternaryFunction;
        this.anchorFinder = unaryFunction;
    }

    /**
     * view is the origin whose candidates are searched; view2, when non-null, is an anchor to
     * avoid, passed to the candidate filter and rejected as a fallback. Returns null when neither
     * a started candidate nor an acceptable fallback exists.
     */
    public final View findAnchorView(View view, View view2) {
        ShowPanelJob showPanelJob = new ShowPanelJob(this, view, null);
        f4.c_2 candidates = new f4.c_2(new K3.q_2(2, showPanelJob), false, f4.k_2.B);
        f4.g_2 filtered = new f4.c_2(candidates, true, new SettingsBindingLambda(this, 8, view2));
        int[] locationBuffer = new int[2];
        ViewOrderComparator comparator = new ViewOrderComparator(0, locationBuffer);
        ArrayList arrayList = new ArrayList();
        Iterator it = filtered.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        if (arrayList.size() > 1) {
            Collections.sort(arrayList, comparator);
        }
        // Take the first candidate whose lifecycle is at least STARTED
        View startedView = null;
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            androidx.lifecycle.x_2 lifecycleOwner = androidx.lifecycle.W_2.f((View) next2);
            androidx.lifecycle.z_2 registry = lifecycleOwner != null ? lifecycleOwner.I() : null;
            androidx.lifecycle.p_2 state = registry != null ? registry.d : null;
            if (state != null && state.compareTo(androidx.lifecycle.p_2.STARTED) >= 0) {
                startedView = (View) next2;
                break;
            }
        }
        if (startedView == null) {
            W3.k_2 finder = anchorFinder;
            if (finder != null) {
                View fallback = (View) finder.k(view);
                // The fallback is accepted only if it differs from view2, is attached to a window
                // and passes C_2.K with true.
                if (fallback != null && !X3.g_2.a(fallback, view2) && fallback.isAttachedToWindow() && com.google.android.gms.internal.play_billing.C_2.K(fallback, true)) {
                    return fallback;
                }
            }
            return null;
        }
        return startedView;
    }

    /**
     * Sets the snackbar's anchor from findAnchorView, then adjusts it; for an anchor that is
     * already detached, z decides whether a laid-out snackbar keeps its Y position instead of
     * searching for a new anchor.
     */
    public final void attachSnackbar(P2.k_2 snackbar, View view, boolean z) {
        snackbar.f(findAnchorView(view, null));
        View anchorView = snackbar.b();
        P2.h_2 snackbarLayout = snackbar.i;
        // With no anchor, c2.g_2.a is applied to the snackbar and view in place of the anchor
        // setup.
        if (anchorView == null) {
            c2.g_2.a(snackbar, view);
        } else {
            X3.g_2.d(snackbarLayout, "getView(...)");
            AccessibilityFlagListener listener = new AccessibilityFlagListener(true);
            WeakHashMap weakHashMap = R.S_2.a;
            R.G_2.u(snackbarLayout, listener);
            float f = 0.0f;
            // If the layout is not yet attached, an AttachStateCallback is registered on it
            // instead of setting m now.
            if (snackbarLayout.isAttachedToWindow()) {
                snackbar.m = true;
            } else {
                snackbarLayout.addOnAttachStateChangeListener(new AttachStateCallback(snackbarLayout, snackbar, 0));
            }
            View currentAnchor = snackbar.b();
            if (currentAnchor != null) {
                if (!currentAnchor.isAttachedToWindow()) {
                    // Y is read only from a laid-out view; otherwise it stays 0, which forces the
                    // re-search branch.
                    if (snackbarLayout.isLaidOut()) {
                        f = snackbarLayout.getY();
                    }
                    // Example: a detached anchor, a snackbar at Y 800 and z true keep Y 800 with
                    // no anchor; at Y 0 or with z false, a new anchor excluding the stale one is
                    // searched and m records whether one was found.
                    if (f <= 0.0f || !z) {
                        View viewFindAnchorView = findAnchorView(view, currentAnchor);
                        snackbar.f(viewFindAnchorView);
                        snackbar.m = snackbar.b() != null;
                        if (snackbar.b() == null) {
                            c2.g_2.a(snackbar, view);
                        }
                    } else {
                        snackbar.m = false;
                        snackbar.f(null);
                        R.u_2.a(snackbarLayout, new SetYRunnable(snackbarLayout, f));
                    }
                } else {
                    // An anchor that is still attached gets a DetachSlideListener, which holds
                    // this helper, view and z.
                    DetachSlideListener detachSlideListener = new DetachSlideListener(currentAnchor, snackbar, z, this, view);
                    currentAnchor.addOnAttachStateChangeListener(detachSlideListener);
                }
            }
        }
        X3.g_2.d(snackbarLayout, "getView(...)");
        R.u_2.a(snackbarLayout, new ViewRunnable(snackbarLayout, 5, view));
    }

    /**
     * An i above 0 defers showing to DelayedLifecycleShowJob, which receives i; z adds the gesture
     * and pre-draw listeners, z2 is passed to attachSnackbar as its z, and unaryFunction receives
     * the snackbar before it is shown. The snackbar is returned even when showing is deferred.
     */
    public final P2.k_2 createSnackbar(int i, boolean z, boolean z2, W3.k_2 unaryFunction) {
        c.k_2 currentActivity = this.activity;
        View viewDecorView;
        h.k_2 hostActivity = currentActivity instanceof h.k_2 ? (h.k_2) currentActivity : null;
        j0.T_2 fragmentManager;
        if (hostActivity != null && (fragmentManager = hostActivity.O()) != null) {
            // Prefer the decor view of a focused dialog so the snackbar shows above it
            ArrayList fragments = d1.a_2.r(fragmentManager);
            ArrayList dialogFragments = new ArrayList();
            for (Object next : fragments) {
                if (next instanceof v2.f_2) {
                    dialogFragments.add(next);
                }
            }
            ArrayList decorViews = new ArrayList();
            Iterator it2 = dialogFragments.iterator();
            while (it2.hasNext()) {
                v2.f_2 dialogFragment = (v2.f_2) it2.next();
                // Fragments whose I0 holds no Dialog, or whose dialog has no window, contribute no
                // decor view.
                Dialog dialog = dialogFragment.I0;
                View view = null;
                Window window = dialog != null ? dialog.getWindow() : null;
                if (window != null) {
                    view = window.getDecorView();
                }
                if (view != null) {
                    decorViews.add(view);
                }
            }
            View focusedView = null;
            Iterator it3 = decorViews.iterator();
            while (it3.hasNext()) {
                View candidate = (View) it3.next();
                // Only a dialog window holding focus is used; with several, the first in fragment
                // order wins, and with none the activity's content view is the start.
                if (candidate.hasWindowFocus()) {
                    focusedView = candidate;
                    break;
                }
            }
            viewDecorView = focusedView;
        } else {
            viewDecorView = null;
        }
        if (viewDecorView == null) {
            viewDecorView = AppUtils.getContentView(currentActivity);
        }
        int[] snackbarAttrs = P2.k_2.G;
        // Walk up to the nearest CoordinatorLayout, or the content FrameLayout
        ViewGroup parent = null;
        View current = viewDecorView;
        do {
            if (current instanceof CoordinatorLayout) {
                parent = (ViewGroup) current;
                break;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    parent = (ViewGroup) current;
                    break;
                }
                // Other FrameLayouts are remembered and overwritten while climbing, so if no
                // CoordinatorLayout or content frame is found the outermost FrameLayout seen is
                // used; a chain with no FrameLayout at all throws below.
                parent = (ViewGroup) current;
            }
            ViewParent viewParent = current.getParent();
            if (viewParent instanceof View) {
                current = (View) viewParent;
            } else {
                current = null;
            }
        } while (current != null);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray attributes = context.obtainStyledAttributes(P2.k_2.G);
        int resourceId = attributes.getResourceId(0, -1);
        int resourceId2 = attributes.getResourceId(1, -1);
        attributes.recycle();
        // One of two layouts is inflated, chosen by whether both attributes in P2.k_2.G resolve to
        // a resource.
        SnackbarContentLayout contentView = (SnackbarContentLayout) inflater.inflate((resourceId != -1 && resourceId2 != -1) ? 2131492987 : 2131492902, parent, false);
        P2.k_2 snackbar = new P2.k_2(context, parent, contentView, contentView);
        snackbar.l("");
        snackbar.k = 7000;
        P2.h_2 snackbarView = snackbar.i;
        ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView().setMaxLines(5);
        // The caller's function runs after the defaults above, so it sees them and can change
        // them.
        unaryFunction.k(snackbar);
        c2.g_2.t(snackbar, new LazyProvider(6, snackbar));
        if (z) {
            StateLambda touchCallback = new StateLambda(snackbar, 0);
            StateLambda swipeCallback = new StateLambda(snackbar, 1);
            X3.g_2.e(snackbarView, "<this>");
            // The two direction flags are opposites: a left-to-right layout (direction 0) gives
            // (false, true), and right-to-left gives (true, false).
            SwipeDismissListener swipeDismissListener = new SwipeDismissListener(snackbarView, snackbarView.getLayoutDirection() != 0, snackbarView.getLayoutDirection() == 0, swipeCallback);
            GestureDetector gestureDetector = new GestureDetector(snackbarView.getContext(), swipeDismissListener);
            snackbarView.setOnTouchListener(new GestureTouchListener(gestureDetector, swipeDismissListener, touchCallback));
            AlphaPreDrawListener alphaPreDrawListener = new AlphaPreDrawListener(snackbar);
            ViewTreeObserver viewTreeObserver = snackbarView.getViewTreeObserver();
            viewTreeObserver.addOnPreDrawListener(alphaPreDrawListener);
            // ListenerRemover gets the same observer instance that the pre-draw listener was added
            // to.
            c2.g_2.t(snackbar, new ListenerRemover(snackbar, viewTreeObserver, alphaPreDrawListener, 0));
        }
        // Showing is deferred when i is positive or the activity's lifecycle is below STARTED; for
        // example, i of 0 with a started activity attaches and shows immediately.
        if (i > 0 || currentActivity.D.d.compareTo(androidx.lifecycle.p_2.STARTED) < 0) {
            DelayedLifecycleShowJob delayedLifecycleShowJob = new DelayedLifecycleShowJob(i, this, snackbar, viewDecorView, z2, null);
            X2.b_2.h0(currentActivity, delayedLifecycleShowJob);
        } else {
            attachSnackbar(snackbar, viewDecorView, z2);
            snackbar.m();
        }
        return snackbar;
    }
}
