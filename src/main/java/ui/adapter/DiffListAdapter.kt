package ui.adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapters.SettingsItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * A list adapter over [delegates] whose new lists are compared with the shown one: rows with the
 * same key (SettingsItem.getKey, else the item itself) stay in place and are bound again only
 * when they changed.
 */
class DiffListAdapter(vararg delegates: AdapterDelegate<List<Any>>) : ListDelegationAdapter<List<Any>>(*delegates) {
    fun submitList(list: List<Any>) {
        val old = items ?: emptyList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = list.size
            override fun areItemsTheSame(o: Int, n: Int) = keyOf(old[o]) == keyOf(list[n])
            override fun areContentsTheSame(o: Int, n: Int) = old[o] == list[n]
        })
        items = list
        diff.dispatchUpdatesTo(this)
    }

    private fun keyOf(item: Any): Any = (item as? SettingsItem)?.key ?: item
}
