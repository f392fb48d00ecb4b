/*
 * Shows a mixed list in a RecyclerView. Each item's view type is the index of the first ItemType
 * that accepts it, and that index then picks the layout to inflate and the binder.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.items.ItemType

/** A list of [items], each shown by the first of [types] that accepts it. */
class ItemsAdapter(private vararg val types: ItemType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Any> = emptyList()
        set(value) {
            field = value
            // Any new list redraws every row, with no diffing.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    /**
     * An item that no type accepts gives -1, which onCreateViewHolder cannot index.
     */
    override fun getItemViewType(position: Int): Int = types.indexOfFirst { it.accepts(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(types[viewType].layoutRes, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        types[holder.itemViewType].binder(holder.itemView, items[position])
    }
}
