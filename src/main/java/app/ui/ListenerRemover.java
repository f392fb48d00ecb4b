/*
 * Zero-argument cleanup action that performs one of six tasks chosen by kind. Kinds 0 to 2 remove
 * a pre-draw, global-focus or global-layout listener. Kind 3 puts a record back into a store at
 * its list position, kind 4 launches a job in a scope, and any higher kind reports a removal to a
 * transition listener. The listener kinds first make sure they hold a live ViewTreeObserver,
 * because calling into an observer that is no longer alive throws IllegalStateException.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.Iterator;
import java.util.List;

import app.dict.RecordStore;
import app.functional.Action0;
import app.rec.DictRecord;
import core.KotlinUnit;
import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;
import scopes.ScopeOwner;
import slide.SlideBase;
import slide.SlideState;
import tasks.Launcher;
import transition.TransitionHolder;
import work.ScopeHolder;
import work.ScopeJob;

public final class ListenerRemover extends Lambda implements Action0 {
    public final int kind;
    public final Object $vp;
    public final Object $view;
    public final Object $listener;

    /**
     * With this constructor the fields hold exactly what their names say: observer, view and
     * listener.
     */
    public ListenerRemover(ViewTreeObserver viewTreeObserver, View view, Object listener, int i) {
        super(0);
        this.kind = i;
        this.$vp = viewTreeObserver;
        this.$view = view;
        this.$listener = listener;
    }

    /**
     * This constructor stores its first argument in $view and its second in $vp, the reverse of
     * the order above. Kind 0 expects a SlideState in $view, kind 3 a list, kind 4 a ScopeHolder,
     * and higher kinds a TransitionHolder.
     */
    public ListenerRemover(Object first, Object second, Object third, int i) {
        super(0);
        this.kind = i;
        this.$view = first;
        this.$vp = second;
        this.$listener = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SlideBase slide = (SlideState) this.$view;
                // Alpha goes back to fully opaque before the fade listener is removed. Otherwise
                // the view would keep whatever partial alpha the last frame set.
                slide.view.setAlpha(1.0f);
                ViewTreeObserver viewTreeObserver2 = (ViewTreeObserver) this.$vp;
                if (!viewTreeObserver2.isAlive()) {
                    viewTreeObserver2 = null;
                }
                // a dead observer is replaced by the view's current one
                if (viewTreeObserver2 == null) {
                    viewTreeObserver2 = slide.view.getViewTreeObserver();
                }
                viewTreeObserver2.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) this.$listener);
                return KotlinUnit.INSTANCE;
            }
            case 1: {
                ViewTreeObserver vp3 = (ViewTreeObserver) this.$vp;
                // The same dead-observer fallback as kind 0 applies here, but it uses the plain
                // view in $view.
                if (!vp3.isAlive()) {
                    vp3 = null;
                }
                if (vp3 == null) {
                    vp3 = ((View) this.$view).getViewTreeObserver();
                }
                vp3.removeOnGlobalFocusChangeListener((ViewTreeObserver.OnGlobalFocusChangeListener) this.$listener);
                return KotlinUnit.INSTANCE;
            }
            case 2: {
                ViewTreeObserver vp3 = (ViewTreeObserver) this.$vp;
                if (!vp3.isAlive()) {
                    vp3 = null;
                }
                if (vp3 == null) {
                    vp3 = ((View) this.$view).getViewTreeObserver();
                }
                vp3.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this.$listener);
                return KotlinUnit.INSTANCE;
            }
            case 3: {
                // Linear search for the first record whose id equals the String in $listener,
                // giving -1 if none matches. Example: ids [a, b, c] with "b" finds index 1, and
                // the record at index 1 is inserted into the store at position 1. An empty list or
                // an unknown id inserts nothing.
                List dao = (List) this.$view;
                Iterator it = dao.iterator();
                int i3 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i3 = -1;
                        break;
                    }
                    if (KotlinChecks.areEqual(((DictRecord) it.next()).id, (String) this.$listener)) {
                        break;
                    }
                    i3++;
                }
                if (i3 >= 0) {
                    DictRecord dictRec = (DictRecord) dao.get(i3);
                    ((RecordStore) this.$vp).insertRecord(dictRec, i3);
                }
                return KotlinUnit.INSTANCE;
            }
            case 4: {
                ScopeHolder holder = (ScopeHolder) this.$view;
                // The job wraps the owner, the holder and the action, and it starts in the
                // holder's own scope.
                Launcher.launch(holder.scope, null, null, new ScopeJob((ScopeOwner) this.$vp, holder, (Action0) this.$listener, null), 3);
                return KotlinUnit.INSTANCE;
            }
            default:
                ((TransitionHolder) this.$view).listener.onRemoved((ViewGroup) this.$vp, this.$listener);
                return KotlinUnit.INSTANCE;
        }
    }
}
