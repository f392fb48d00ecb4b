/*
 * A RecyclerView adapter whose list changes pass through a MutableStateFlow: submitItems sets the
 * value, and a collector on the main dispatcher applies it. The first list replaces everything at
 * once, and later lists are diffed against the current one. Because StateFlow keeps only the
 * latest value, lists submitted during a running diff can be skipped.
 */
package app.items

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DiffUtil.DiffResult
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class ItemsStore(
    val lifecycle: Lifecycle,
    vararg delegates: AdapterDelegate<List<Any>>
) : ListDelegationAdapter<List<Any>>(*delegates) {
    /**
     * The initial null is also emitted, which leaves items null, so the first real list takes the
     * full-refresh path.
     */
    private val itemsState = MutableStateFlow<List<Any>?>(null)

    init {
        itemsState
            .onEach { updateItems(it) }
            .launchIn(CoroutineScope(Dispatchers.Main.immediate))
    }

    private suspend fun updateItems(newItems: List<Any>?) {
        // While items is null there is nothing to diff against, so the list is set and fully
        // redrawn.
        if (items == null) {
            items = newItems
            notifyDataSetChanged()
        } else {
            // The diff is computed off the main thread, then applied on it
            val diffResult: DiffResult =
                withContext(Dispatchers.Default) { DiffUtil.calculateDiff(ItemsDiffCallback(items.orEmpty(), newItems.orEmpty())) }
            // items is assigned after the diff and before dispatch, so the adapter's counts match
            // the new list when the change callbacks arrive.
            items = newItems
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this@ItemsStore))
        }
    }

    fun submitItems(newItems: List<Any>) {
        itemsState.value = newItems
    }
}
