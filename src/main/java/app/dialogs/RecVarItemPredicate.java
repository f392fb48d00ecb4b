/*
 * Adapter-style predicate that tells whether an item is a RecVarItem. The list and position
 * arguments are only checked or unboxed and take no part in the decision.
 */
package app.dialogs;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecVarItemPredicate extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public RecVarItemPredicate(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object position) {
        List items = (List) obj2;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(items, "$noName_1");
        return Boolean.valueOf(obj instanceof RecVarItem);
    }
}
