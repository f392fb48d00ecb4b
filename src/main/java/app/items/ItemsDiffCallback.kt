package app.items

import androidx.recyclerview.widget.DiffUtil
import app.nav.KeyedListItem

/**
 * The diff of two row lists for ItemsStore: rows are the same row when their keys match (a
 * KeyedListItem's key, else the row itself), and unchanged when they are equal.
 */
class ItemsDiffCallback(
    private val oldItems: List<Any>,
    private val newItems: List<Any>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        keyOf(oldItems[oldItemPosition]) == keyOf(newItems[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    private fun keyOf(item: Any): Any = if (item is KeyedListItem) item.getKey() else item
}
