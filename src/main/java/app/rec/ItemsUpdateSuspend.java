/*
 * A coroutine lambda that takes a list and hands it to the DiffListAdapter held in the binding.
 * Each call runs on a fresh instance created by m.
 */
package app.rec;

import java.util.List;

import app.binding.Binding;
import ui.adapter.DiffListAdapter;

public final class ItemsUpdateSuspend extends P3.j_2 implements W3.o_2 {
    public Object items;
    public final Binding adapter;

    public ItemsUpdateSuspend(N3.d_2 continuation, Binding binding) {
        super(2, continuation);
        this.adapter = binding;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Each call copies the received value into a new instance and runs its body at once with
        // Unit.
        ItemsUpdateSuspend itemsUpdateSuspend = (ItemsUpdateSuspend) m((N3.d_2) obj2, obj);
        J3.u_2 unit = J3.u_2.a;
        itemsUpdateSuspend.q(unit);
        return unit;
    }

    @Override
    public final N3.d_2 m(N3.d_2 continuation, Object obj) {
        ItemsUpdateSuspend itemsUpdateSuspend = new ItemsUpdateSuspend(continuation, this.adapter);
        itemsUpdateSuspend.items = obj;
        return itemsUpdateSuspend;
    }

    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        // The value passed to i must be a List, or this cast fails. It becomes the argument to
        // submitList on the binding's adapter field, cast to DiffListAdapter.
        List list = (List) this.items;
        Binding binding = this.adapter;
        binding.getClass();
        X3.g_2.e(list, "items");
        ((DiffListAdapter) binding.adapter).submitList(list);
        return J3.u_2.a;
    }
}
