/*
 * List adapter that keeps its rows in a plain items field and forwards each per-position call to
 * an adapter delegate together with that field.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import y0.O_2;
import y0.n0_2;

public class PlainListAdapter extends O_2 {
    /**
     * Assigned directly by callers; when it is not null it must be a List, because the count casts
     * it.
     */
    public Object items;
    public final a_2 adapterDelegate;

    public PlainListAdapter(a_2 adapterDelegate) {
        this.adapterDelegate = adapterDelegate;
    }

    public PlainListAdapter(H3.c_2... delegates) {
        // Wraps the given delegates in one delegate and reuses the main constructor.
        this(new a_2(delegates));
    }

    @Override
    public final int a() {
        Object obj = this.items;
        // A null items counts as 0 rows.
        return obj == null ? 0 : ((List) obj).size();
    }

    @Override
    public final int c(int position) {
        // items goes to the delegate as it is, even when it is null.
        return this.adapterDelegate.b(position, this.items);
    }

    @Override
    public final void d(n0_2 holder, int position) {
        this.adapterDelegate.c(this.items, position, holder, null);
    }

    @Override
    public final void e(n0_2 holder, int position, List payloads) {
        this.adapterDelegate.c(this.items, position, holder, payloads);
    }

    @Override
    public final n0_2 f(RecyclerView parent, int viewType) {
        return this.adapterDelegate.d(parent, viewType);
    }

    @Override
    public final void g(n0_2 holder) {
        this.adapterDelegate.e(holder);
    }

    @Override
    public final void h(n0_2 holder) {
        this.adapterDelegate.f(holder);
    }

    @Override
    public final void i(n0_2 holder) {
        this.adapterDelegate.g(holder);
    }

    @Override
    public final void j(n0_2 holder) {
        this.adapterDelegate.h(holder);
    }
}
