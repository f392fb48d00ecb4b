/*
 * Adapts a list and a callback to index-based calls. Kind 0 turns an index into a label by passing
 * the element at that index to the callback. Any other kind passes that element to the callback
 * for its side effect and returns Unit.
 */
package app.adapters;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ListItemMapper extends Lambda implements Function1 {
    public final List items;
    public final Function1 callback;
    public final int kind;

    public ListItemMapper(final List items, final Function1 callback, final int kind) {
        super(1);
        this.kind = kind;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (kind) {
            case 0:
                final int intValue = ((Number) o).intValue();
                String s;
                // An out-of-range index, a null element, a missing callback or a null callback
                // result all yield the empty string. For example, with items [a, b] an index of 5
                // returns "".
                if (CollectionsKt.getOrNull(this.items, intValue) != null && this.callback != null) {
                    s = (String) this.callback.invoke(CollectionsKt.getOrNull(this.items, intValue));
                } else {
                    s = null;
                }
                if (s == null) {
                    s = "";
                }
                return s;
            default:
                final Object element = CollectionsKt.getOrNull(this.items, ((Number) o).intValue());
                // An out-of-range index or a null element skips the callback entirely.
                if (element != null) {
                    this.callback.invoke(element);
                }
                return Unit.INSTANCE;
        }
    }
}
