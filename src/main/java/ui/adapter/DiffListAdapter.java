/*
 * List adapter that forwards each per-position call to an adapter delegate along with the differ's
 * current list, and feeds new lists through that differ. submitList handles clearing and the first
 * fill directly and sends any other change to the differ's executor.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import y0.H_2;
import y0.O_2;
import y0.e_2;
import y0.n0_2;

public final class DiffListAdapter extends O_2 {
    public final e_2 differ;
    public final a_2 adapterDelegate;

    /**
     * Uses a delegate built elsewhere; the other constructor wraps the given delegates in a new
     * one.
     */
    public DiffListAdapter(A.c_2 config, a_2 adapterDelegate) {
        differ = new e_2(this, config);
        this.adapterDelegate = adapterDelegate;
    }

    public DiffListAdapter(A.c_2 config, H3.c_2... delegates) {
        differ = new e_2(this, config);
        adapterDelegate = new a_2(delegates);
    }

    @Override
    public final int a() {
        // The count comes from the differ's f list, the same list that the methods below pass to
        // the delegate.
        return differ.f.size();
    }

    @Override
    public final int c(int position) {
        return adapterDelegate.b(position, differ.f);
    }

    @Override
    public final void d(n0_2 holder, int position) {
        adapterDelegate.c(differ.f, position, holder, null);
    }

    @Override
    public final void e(n0_2 holder, int position, List payloads) {
        adapterDelegate.c(differ.f, position, holder, payloads);
    }

    @Override
    public final n0_2 f(RecyclerView parent, int viewType) {
        return adapterDelegate.d(parent, viewType);
    }

    @Override
    public final void g(n0_2 holder) {
        adapterDelegate.e(holder);
    }

    @Override
    public final void h(n0_2 holder) {
        adapterDelegate.f(holder);
    }

    @Override
    public final void i(n0_2 holder) {
        adapterDelegate.g(holder);
    }

    @Override
    public final void j(n0_2 holder) {
        adapterDelegate.h(holder);
    }

    public final void submitList(List newList) {
        e_2 listDiffer = differ;
        // The counter goes up on every call, even when the same list is passed again; the
        // background task receives this value.
        int generation = ++listDiffer.g;
        List oldList = listDiffer.e;
        // Passing the identical list instance does nothing beyond raising the counter.
        if (newList != oldList) {
            H_2 updateCallback = listDiffer.a;
            if (newList == null) {
                // Clearing sets e to null and f to an empty list, then passes g the range 0 to the
                // old size; 4 old rows give (0, 4).
                int oldSize = oldList.size();
                listDiffer.e = null;
                listDiffer.f = Collections.emptyList();
                updateCallback.g(0, oldSize);
                listDiffer.a(null);
                return;
            }
            if (oldList == null) {
                listDiffer.e = newList;
                // The first fill stores the list and a read-only view of it, not a copy, then
                // calls u with 0 and the new size.
                listDiffer.f = Collections.unmodifiableList(newList);
                updateCallback.u(0, newList.size());
                listDiffer.a(null);
                return;
            }
            // Both lists present: compute the diff in the background
            ((Executor) listDiffer.b.B).execute(new L1.a_2(listDiffer, oldList, newList, generation));
        }
    }
}
