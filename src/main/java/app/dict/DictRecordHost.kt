package app.dict

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.rec.AudioSessionState
import app.rec.DictRecord
import app.rec.RecordCondition
import app.ui.ClickActionListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.MaterialColors
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import ru.dravalia.writebyvoice.R

/**
 * The dictionary's list screen: one row per record of AudioSessionState.dictRecordsPref in the
 * stored order (its text and replacement, its conditions named, its enabled switch, a drag handle);
 * a row opens DictRecordDialog to edit it, the add button opens it for a new record. Every change
 * goes through [recordStore]; the list follows the preference, and each removal shows a snackbar
 * whose undo puts the record back.
 */
class DictRecordHost : Fragment() {
    /** The app's recognition settings (AppComponent.audioSessionState). */
    private val recState: AudioSessionState by lazy { AppComponent.get(requireContext()).audioSessionState!! }

    val recordStore: RecordStore by lazy { RecordStore(recState) }

    private val controller by lazy { DictController(recordStore) }

    fun dictController(): DictController = controller

    /** The host's context, or null once detached. */
    fun hostContext(): Context? = context

    fun text(resId: Int): String = getString(resId)

    fun formatText(resId: Int, args: Array<Any?>): String = getString(resId, *args)

    private val adapter = RecordAdapter()

    /** Drag by a row's handle: each step moves the record by one place in the store. */
    val dragCallback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(view: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
            val ids = adapter.currentList.mapTo(ArrayList()) { it.id }
            ids.add(to.bindingAdapterPosition, ids.removeAt(from.bindingAdapterPosition))
            recordStore.reorderRecords(ids)
            return true
        }

        override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) = Unit

        override fun isLongPressDragEnabled(): Boolean = false
    }

    private val touchHelper = ItemTouchHelper(dragCallback)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = RecyclerView(context).apply {
            id = R.id.dict_list
            layoutManager = LinearLayoutManager(context)
            adapter = this@DictRecordHost.adapter
        }
        touchHelper.attachToRecyclerView(list)
        val add = FloatingActionButton(context).apply {
            id = R.id.dict_add
            setImageResource(android.R.drawable.ic_input_add)
            contentDescription = getString(R.string.dict_add_question)
            setOnClickListener { showDialog(null) }
        }
        // A title bar whose back icon goes back, as the settings screen's does.
        val toolbar = MaterialToolbar(context).apply {
            setTitle(R.string.dict_title)
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener(ClickActionListener(0, this))
        }
        val appBar = AppBarLayout(context).apply { addView(toolbar, -1, -2) }
        val margin = (16 * resources.displayMetrics.density).toInt()
        // Opaque and clickable, so it covers the screen it is added over.
        val root = CoordinatorLayout(context)
        root.setBackgroundColor(MaterialColors.getColor(root, android.R.attr.colorBackground))
        root.isClickable = true
        root.addView(appBar, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(list, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply { behavior = AppBarLayout.ScrollingViewBehavior() })
        root.addView(add, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { gravity = Gravity.BOTTOM or Gravity.END; setMargins(margin, margin, margin, margin) })
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    @Suppress("UNCHECKED_CAST")
                    recState.dictRecordsPref.collect { adapter.submitList(it as List<DictRecord>) }
                }
                for (undo in recordStore.undoEvents) showUndo(root, undo)
            }
        }
        return root
    }

    private fun showUndo(root: View, undo: Any?) {
        @Suppress("UNCHECKED_CAST")
        Snackbar.make(root, R.string.dict_record_deleted, Snackbar.LENGTH_LONG)
            .setAction(R.string.dict_undo) { (undo as () -> Unit)() }
            .show()
    }

    private fun showDialog(record: DictRecord?) {
        val dialog = DictRecordDialog()
        dialog.arguments = Bundle().apply { if (record != null) putParcelable("record", record) }
        dialog.show(childFragmentManager, "dict_record")
    }

    private inner class RecordAdapter : ListAdapter<DictRecord, RecordRow>(RecordDiff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordRow =
            RecordRow(LayoutInflater.from(parent.context).inflate(R.layout.item_dict_record, parent, false))

        override fun onBindViewHolder(holder: RecordRow, position: Int) = holder.bind(getItem(position))
    }

    @SuppressLint("ClickableViewAccessibility")
    private inner class RecordRow(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.findViewById<TextView>(R.id.dict_row_title)
        private val conditions = view.findViewById<TextView>(R.id.dict_row_conditions)
        private val enabled = view.findViewById<SwitchCompat>(R.id.dict_row_enabled)

        init {
            view.findViewById<View>(R.id.dict_row_drag).setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) touchHelper.startDrag(this)
                false
            }
        }

        fun bind(record: DictRecord) {
            title.text = getString(R.string.dict_record_title, record.target, record.replacement)
            conditions.text = record.conditions.joinToString(getString(R.string.dict_conditions_separator)) {
                getString((it as RecordCondition).resId)
            }
            enabled.setOnCheckedChangeListener(null)
            enabled.isChecked = record.enabled
            enabled.setOnCheckedChangeListener { _, checked ->
                recordStore.replaceRecord(DictRecord.copy(record, record.target, record.replacement, record.conditions, checked, 0))
            }
            itemView.setOnClickListener { showDialog(record) }
        }
    }

    private object RecordDiff : DiffUtil.ItemCallback<DictRecord>() {
        override fun areItemsTheSame(old: DictRecord, new: DictRecord) = old.id == new.id

        override fun areContentsTheSame(old: DictRecord, new: DictRecord) =
            old.target == new.target && old.replacement == new.replacement &&
                old.conditions == new.conditions && old.enabled == new.enabled
    }
}

/** The dialog's saving and deleting, through [store]. */
class DictController(private val store: RecordStore) {
    /** Over a store of [state]'s records (the backup's import saves through this). */
    constructor(state: AudioSessionState) : this(RecordStore(state))

    @Suppress("UNCHECKED_CAST")
    val records: List<DictRecord>
        get() = store.state.value as List<DictRecord>

    /** Removes the record with this id (the delete button of DictRecordDialog); undo can put it back. */
    fun onRecordSelected(id: String) = store.removeRecord(id)

    /** Replaces the record of the same id as [record], or appends it when there is none. */
    fun save(record: DictRecord) {
        val list = records
        if (list.any { it.id == record.id }) store.replaceRecord(record) else store.insertRecord(record, list.size)
    }
}
