package app.adapters;

import java.util.List;

import app.functional.UnaryFunction;

import collections.ListUtils;

import runtime.KotlinUnit;

import valnodex.FunctionBase;

/**
 * Maps a slider index to an element of items. kind 0 returns a label that is never null: an
 * out-of-range index, a null element or a missing callback gives "". Other kinds pass the element
 * to callback, which must then be non-null, and skip out-of-range indices.
 */
public final class ListItemMapper extends FunctionBase implements UnaryFunction {
    public final List items;
    public final UnaryFunction callback;
    public final int kind;

    public ListItemMapper(final List items, final UnaryFunction callback, final int kind) {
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
                if (ListUtils.getOrNull(intValue, this.items) != null && this.callback != null) {
                    s = (String) this.callback.invoke(ListUtils.getOrNull(intValue, this.items));
                } else {
                    s = null;
                }
                if (s == null) {
                    s = "";
                }
                return s;
            default:
                final Object element = ListUtils.getOrNull(((Number) o).intValue(), this.items);
                if (element != null) {
                    this.callback.invoke(element);
                }
                return KotlinUnit.VALUE;
        }
    }
}
