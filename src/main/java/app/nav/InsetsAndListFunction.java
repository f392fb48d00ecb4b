/*
 * Groups seven two-argument callbacks chosen by kind, each using payload as its captured value.
 * Kinds 0 and 4 apply a drag to an adapter's items, by moving and by swapping. Kinds 1 and 3 apply
 * insets to a list's padding and decoration offset, and to a view's translation. Kind 2 splits
 * window insets between a banner view and the other children of its group. Kind 5 updates item
 * text inside a state flow, and any other kind checks a coroutine context element against a
 * collector's context. The cases share no state beyond payload, and each casts p1, p2 and payload
 * to the types it expects.
 */
package app.nav;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ui.adapter.PlainListAdapter;
import collect.ChildSequence;
import collect.IterableOps;
import collect.ListOps;
import collectors.CheckedCollector;
import coroutinectx.ContextElement;
import coroutinectx.ContextKey;
import corecompat.InsetsBuilderApi20;
import corecompat.InsetsBuilderApi29;
import corecompat.InsetsBuilderApi30;
import corecompat.InsetsBuilderImpl;
import corecompat.InsetsSnapshot;
import corecompat.ViewInsets;
import app.di.DispatchLambda;
import app.dialogs.RecVarItem;
import drag.DragHolder;
import drawer.DrawerPanel;
import flow.MutableValueFlow;
import kotlin.jvm.functions.Function2;
import helpers.FocusHelper;
import graphics.path.Insets2;
import app.items.ItemsStore;
import items.SpacingDecoration;
import jobs.JobHandle;
import jobs.JobKey;
import recycler.AdapterObservable;
import recycler.ItemHolder;
import recycler.LayoutController;
import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;
import valnodex.ObjectRef;
import runtime.KotlinUnit;
import scopes.ScopedJob;
import seq.FilterIterator;
import seq.FilterSequence;
import tech.dravalia.ads.banner.DefaultBannerAdLayout;
import app.ui.AppUtils;

public final class InsetsAndListFunction extends Lambda implements Function2 {
    /**
     * Selects the case in invoke; payload must have the type that case casts it to.
     */
    public final int kind;
    public final Object payload;

    public InsetsAndListFunction(int n, Object payload) {
        super(2);
        this.kind = n;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Stays null when the adapter has no item list, so in that case the adapter's items are
        // set to null.
        Object moved = null;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Object target = this.payload;
        ArrayList list;
        switch (this.kind) {
            case 0: {
                ItemHolder holder = (DragHolder) p1;
                ItemHolder it = (DragHolder) p2;
                KotlinChecks.checkParameter(holder, "$this$$receiver");
                KotlinChecks.checkParameter(it, "it");
                ItemsStore items = (ItemsStore) ((DrawerPanel) target).itemsAdapter;
                int from = holder.adapterPosition();
                int to = it.adapterPosition();
                KotlinChecks.checkParameter(items, "<this>");
                List current = (List) items.items;
                if (current != null) {
                    TypedValue typedValue = AppUtils.sTypedValue;
                    list = ListOps.toArrayList((Collection) current);
                    moved = list;
                    // Move semantics: remove at from, insert at to; e.g. [A, B, C, D] with from 0
                    // and to 2 becomes [B, C, A, D], which matches the single notifyMoved below.
                    list.add(to, list.remove(from));
                }
                items.items = (List) moved;
                items.observable.notifyMoved(from, to);
                return unit;
            }
            case 1: {
                RecyclerView recyclerView = (RecyclerView) p1;
                Insets2 insets = (Insets2) p2;
                KotlinChecks.checkParameter(recyclerView, "$this$onInsetsFromSystemBars");
                KotlinChecks.checkParameter(insets, "it");
                // Only the bottom padding comes from the inset; the top inset goes into the
                // decoration offset instead.
                FocusHelper.updatePadding(recyclerView, null, null, null, insets.bottom, 7);
                SpacingDecoration decoration = (SpacingDecoration) target;
                // offset is recomputed from baseOffset on every call, so repeated inset changes
                // don't pile up; e.g. baseOffset 16 and top 40 give 56.
                decoration.offset = decoration.baseOffset + insets.top;
                RecyclerView decoratedList = decoration.list;
                // Re-apply item decorations so the new offset takes effect
                if (decoratedList.P.size() != 0) {
                    LayoutController layout = decoratedList.N_3;
                    if (layout != null) {
                        // The message passed to assertNotInLayout states the rule for this step:
                        // it must not run during a scroll or layout.
                        layout.assertNotInLayout("Cannot invalidate item decorations during a scroll or layout");
                    }
                    decoratedList.T();
                    decoratedList.requestLayout();
                }
                return unit;
            }
            case 2: {
                ViewGroup group = (ViewGroup) p1;
                InsetsSnapshot insets = (InsetsSnapshot) p2;
                KotlinChecks.checkParameter(group, "$this$onInsets");
                KotlinChecks.checkParameter(insets, "windowInsets");
                View bannerAd = (DefaultBannerAdLayout) target;
                // The banner receives the original insets before any bottom inset is removed.
                ViewInsets.dispatch(bannerAd, insets);
                KotlinChecks.checkExpression(bannerAd, "$bannerAd");
                // 0 is View.VISIBLE; when the banner is not visible, the other children get the
                // insets unchanged.
                if (bannerAd.getVisibility() == 0) {
                    Insets2 systemInsets = insets.impl.insetsFor(143);
                    KotlinChecks.checkExpression(systemInsets, "getInsets(...)");
                    int sdkInt = Build.VERSION.SDK_INT;
                    InsetsBuilderImpl builder;
                    // The builder class is chosen by SDK level: one for 30 and up, one for 29, and
                    // one for anything lower.
                    if (sdkInt >= 30) {
                        builder = new InsetsBuilderApi30(insets);
                    } else if (sdkInt >= 29) {
                        builder = new InsetsBuilderApi29(insets);
                    } else {
                        builder = new InsetsBuilderApi20(insets);
                    }
                    // While the banner is shown, the other children get no bottom inset
                    builder.setInsets(143, Insets2.of(systemInsets.left, systemInsets.top, systemInsets.right, 0));
                    insets = builder.build();
                }
                KotlinChecks.checkNotNull(insets);
                // Each child that passes the filter built around bannerAd receives the insets,
                // adjusted or not.
                ChildSequence children = new ChildSequence(1, group);
                DispatchLambda filter = new DispatchLambda(2, bannerAd);
                FilterSequence others = new FilterSequence(children, false, filter);
                FilterIterator iterator = new FilterIterator(others);
                while (iterator.hasNext()) {
                    ViewInsets.dispatch((View) iterator.next(), insets);
                }
                // The consumed value is returned only after each child has been given its insets
                // here.
                InsetsSnapshot consumed = InsetsSnapshot.CONSUMED;
                KotlinChecks.checkExpression(consumed, "CONSUMED");
                return consumed;
            }
            case 3: {
                View view = (View) p1;
                Insets2 insets = (Insets2) p2;
                KotlinChecks.checkParameter(view, "$this$onInsets");
                KotlinChecks.checkParameter(insets, "insets");
                boolean laidOut = view.isLaidOut();
                int bottom = insets.bottom;
                float translation;
                if (laidOut) {
                    // below is the gap between the view's bottom edge and the payload view's
                    // height; e.g. height 2000, bottom 1900, dpToPx(context, 8) returning 24 and a
                    // bottom inset of 48 give 100 - 72 = 28.
                    int below = ((View) target).getHeight() - view.getBottom();
                    Context context = view.getContext();
                    KotlinChecks.checkExpression(context, "getContext(...)");
                    translation = below - (AppUtils.dpToPx(context, 8) + bottom);
                } else {
                    // Before layout, getBottom is not used and the view is shifted up by exactly
                    // the bottom inset.
                    translation = -(float) bottom;
                }
                view.setTranslationY(translation);
                return unit;
            }
            case 4: {
                ItemHolder holder = (DragHolder) p1;
                ItemHolder it = (DragHolder) p2;
                KotlinChecks.checkParameter(holder, "$this$null");
                KotlinChecks.checkParameter(it, "it");
                PlainListAdapter adapter = (PlainListAdapter) ((ObjectRef) target).element;
                int from = holder.adapterPosition();
                int to = it.adapterPosition();
                KotlinChecks.checkParameter(adapter, "<this>");
                List current = (List) adapter.items;
                if (current != null) {
                    TypedValue typedValue = AppUtils.sTypedValue;
                    list = ListOps.toArrayList((Collection) current);
                    moved = list;
                    // Unlike kind 0, the two positions trade places and the items between them
                    // stay where they are.
                    Collections.swap(list, from, to);
                }
                adapter.items = (List) moved;
                int minPos = Math.min(from, to);
                int maxPos = Math.max(from, to);
                AdapterObservable observable = adapter.observable;
                // A swap of non-adjacent items is reported as two moves
                if (maxPos - minPos > 1) {
                    // E.g. swapping 1 and 4 in [A, B, C, D, E] gives [A, E, C, D, B]; a move from
                    // 1 to 3 gives [A, C, D, B, E], then a move from 4 to 1 gives [A, E, C, D, B],
                    // the same list.
                    observable.notifyMoved(minPos, maxPos - 1);
                    observable.notifyMoved(maxPos, minPos);
                } else {
                    // For adjacent positions, one move has the same effect as the swap.
                    observable.notifyMoved(from, to);
                }
                return unit;
            }
            case 5: {
                int realId = ((Number) p1).intValue();
                String text = (String) p2;
                KotlinChecks.checkParameter(text, "newText");
                MutableValueFlow state;
                Object previous;
                ArrayList updated;
                do {
                    state = (MutableValueFlow) target;
                    Object value;
                    // The new list is rebuilt on each attempt, and compareAndSet retries if the
                    // flow changed in the meantime.
                    previous = value = state.getValue();
                    Iterable items = (Iterable) (List) value;
                    updated = new ArrayList<>(IterableOps.sizeOrDefault(items, 10));
                    for (RecVarItem item : (Iterable<RecVarItem>) items) {
                        // Every item with this id is replaced by a copy carrying the new text;
                        // other items are added as the same objects.
                        if (item.recVarId == realId) {
                            item = RecVarItem.copy(item, text, false, 11);
                        }
                        updated.add(item);
                    }
                } while (!state.compareAndSet(previous, updated));
                return unit;
            }
            default: {
                int count = ((Number) p1).intValue();
                ContextElement element = (ContextElement) p2;
                // The emitting element is compared with the one stored under the same key in
                // collectContext.
                ContextKey key = element.getKey();
                ContextElement collectElement = ((CheckedCollector) target).collectContext.get(key);
                if (key == JobKey.INSTANCE) {
                    JobHandle expectedParentJob = (JobHandle) collectElement;
                    Object actualParent = null;
                    // Walks up the parent chain from the emitting job, passing over ScopedJob
                    // instances, and stops at the expected job or at the first job of another
                    // type; if the chain ends first, actualParent stays null.
                    for (JobHandle job = (JobHandle) element; job != null; job = job.getParent()) {
                        if (job == expectedParentJob || !(job instanceof ScopedJob)) {
                            actualParent = job;
                            break;
                        }
                    }
                    // Any other stopping point means the emission came from a coroutine other than
                    // the collecting one, so an IllegalStateException is thrown.
                    if (actualParent != expectedParentJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + actualParent + ", expected child of " + expectedParentJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // For the job key, the count grows by one only when the collector's context
                    // holds a job.
                    return expectedParentJob != null ? count + 1 : count;
                }
                // For other keys, identity decides: the same instance adds one, and a different
                // one returns Integer.MIN_VALUE.
                return element != collectElement ? Integer.MIN_VALUE : count + 1;
            }
        }
    }
}
