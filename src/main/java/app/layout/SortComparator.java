/*
 * One Comparator whose kind, fixed at construction, picks the ordering rule: views by elevation or
 * top edge, ValuePairs by their second or first numeric component, locales by display name, Longs,
 * ordered items, switch states by rank, and RecyclerView prefetch tasks for any other kind. The
 * casts follow the kind, so a comparator must only receive elements of the type its kind expects,
 * or compare throws ClassCastException.
 */
package app.layout;

import R.ViewCompat;
import compat.ViewElevation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import core.ValuePair;

import matching.PurchaseMatcher;

import sorting.OrderedItem;

import java.util.Comparator;
import java.util.Locale;
import java.util.WeakHashMap;

import recycler.PrefetchTask;
import recycler.SwitchState;

public final class SortComparator implements Comparator {
        public final int kind;
         public SortComparator(int k) {
                this.kind = k;
        }

        @Override
        public final int compare(Object first, Object second) {
                switch (kind) {
                        case 0: {
                                View view1 = (View) first;
                                View view2 = (View) second;
                                WeakHashMap animatorMap = ViewCompat.animatorMap;
                                float z1 = ViewElevation.getZ(view1);
                                float z2 = ViewElevation.getZ(view2);
                                // Higher elevation sorts first.
                                return z1 > z2 ? -1 : (z1 < z2 ? 1 : 0);
                        }
                        case 1:
                                // Ascending by top edge: a view at top 10 sorts before one at top
                                // 40, since 10 - 40 is negative.
                                return ((View) first).getTop() - ((View) second).getTop();
                        case 2:
                                // The arguments are swapped, which gives descending order by the
                                // second component: pairs whose seconds are 3 and 8 sort with 8
                                // first.
                                return PurchaseMatcher.compareValues(((Number)((ValuePair)second).second).intValue(),(((Number)((ValuePair)first).second).intValue()));
                        case 3: {
                                Locale locale1 = (Locale) first;
                                // Each locale is named in its own language, so the order follows
                                // native names rather than the device language; cases 3 and 4
                                // behave identically.
                                String displayName = locale1.getDisplayName(locale1);
                                Locale locale2 = (Locale) second;
                                return PurchaseMatcher.compareValues(displayName, locale2.getDisplayName(locale2));
                        }
                        case 4: {
                                Locale locale1 = (Locale) first;
                                String displayName = locale1.getDisplayName(locale1);
                                Locale locale2 = (Locale) second;
                                return PurchaseMatcher.compareValues(displayName, locale2.getDisplayName(locale2));
                        }
                        case 5:
                                // Unlike case 2, this sorts ascending by the first component.
                                return PurchaseMatcher.compareValues(((Number)((ValuePair)first).first).intValue(),(((Number)((ValuePair)second).first).intValue()));
                        case 6:
                                // Long.compare avoids subtracting two longs and narrowing the
                                // result to int.
                                return Long.compare(((Long) first).longValue(), ((Long) second).longValue());
                        case 7:
                                // Cases 7 and 8 sort ascending by their int fields using
                                // subtraction.
                                return ((OrderedItem) first).order - ((OrderedItem) second).order;
                        case 8:
                                return ((SwitchState) first).rank - ((SwitchState) second).rank;
                        default: {
                                PrefetchTask task1 = (PrefetchTask) first;
                                PrefetchTask task2 = (PrefetchTask) second;
                                RecyclerView view = task1.view;
                                // Tasks without a view go last, then immediate ones first, then by velocity and distance.
                                if ((view == null) != (task2.view == null)) {
                                        return view == null ? 1 : -1;
                                } else {
                                        boolean immediate = task1.immediate;
                                        if (immediate == task2.immediate) {
                                                // The operands are reversed so that higher velocity
                                                // comes first: velocities 5 and 3 give 3 - 5 = -2,
                                                // which puts the faster task ahead; equal velocities
                                                // fall through to distance, with the nearest first.
                                                int difference = task2.viewVelocity - task1.viewVelocity;
                                                if (difference != 0) {
                                                        return difference;
                                                } else {
                                                        difference = task1.distanceToItem - task2.distanceToItem;
                                                        return difference != 0 ? difference : 0;
                                                }
                                        } else {
                                                return immediate ? -1 : 1;
                                        }
                                }
                        }
                }
        }
}
