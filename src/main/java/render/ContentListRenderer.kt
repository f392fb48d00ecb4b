package render

import app.nav.ContentItem
import app.nav.DictContent
import app.nav.DocContent
import app.nav.GroupItem
import app.nav.ListItem

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.dravalia.writebyvoice.R

/**
 * The backup dialog's list (render.ContentListRenderer, also named DocListController and
 * ConfigRequest): [selected] shows the section headers (GroupItem) and a check box per
 * ContentItem; a tap on a row passes its Content to [onToggle] (DocsStateHandler kind 0).
 */
class ContentListRenderer(list: RecyclerView, private val onToggle: (Any?) -> Any?) {
    @JvmField
    val selected = ContentListAdapter()

    init {
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = selected
    }

    inner class ContentListAdapter : ListAdapter<ListItem, RecyclerView.ViewHolder>(ItemDiff) {
        override fun getItemViewType(position: Int): Int = if (getItem(position) is GroupItem) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            val view = if (viewType == 0) TextView(context) else CheckBox(context)
            view.setPadding(pad, pad / 2, pad, pad / 2)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val item = getItem(position)) {
                is GroupItem -> (holder.itemView as TextView).setText(item.titleRes)
                is ContentItem -> {
                    val box = holder.itemView as CheckBox
                    val content = item.content
                    box.setOnCheckedChangeListener(null)
                    box.text = when (content) {
                        is DocContent -> content.doc.titlePreview.ifBlank { content.doc.contentPreview }
                        is DictContent -> box.context.getString(R.string.dict_header) + " (" + content.size + ")"
                        else -> item.title
                    }
                    box.isChecked = content.isSelected
                    box.setOnClickListener { onToggle.invoke(content) }
                }
            }
        }
    }

    private object ItemDiff : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
    }
}
