package app.dict

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.AppComponent
import app.rec.AudioSessionState
import app.rec.DictRecord
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.launch
import ru.dravalia.writebyvoice.R

/**
 * The dictionary's list screen: one row per record (target -> replacement, in the stored order);
 * a row opens DictRecordDialog to edit it, the add button opens it for a new record. The records
 * are AudioSessionState.dictRecordsPref (stored as JSON); the list follows every change of it.
 */
class DictRecordHost : Fragment() {
    /** The app's recognition settings (AppComponent.audioSessionState). */
    private val recState: AudioSessionState by lazy { AppComponent.get(requireContext()).audioSessionState!! }

    private val controller by lazy { DictController(recState) }

    fun dictController(): DictController = controller

    /** The host's context, or null once detached. */
    fun hostContext(): Context? = context

    fun text(resId: Int): String = getString(resId)

    fun formatText(resId: Int, args: Array<Any?>): String = getString(resId, *args)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = ListView(context)
        val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> showDialog(controller.records.getOrNull(position)) }
        val add = FloatingActionButton(context).apply {
            setImageResource(android.R.drawable.ic_input_add)
            contentDescription = getString(R.string.dict_add_question)
            setOnClickListener { showDialog(null) }
        }
        val margin = (16 * resources.displayMetrics.density).toInt()
        val root = FrameLayout(context)
        root.addView(list, FrameLayout.LayoutParams(-1, -1))
        root.addView(add, FrameLayout.LayoutParams(-2, -2, android.view.Gravity.BOTTOM or android.view.Gravity.END)
            .apply { setMargins(margin, margin, margin, margin) })
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                recState.dictRecordsPref.collect {
                    adapter.clear()
                    adapter.addAll(controller.records.map { "${it.target} \u2192 ${it.replacement}" })
                }
            }
        }
        return root
    }

    private fun showDialog(record: DictRecord?) {
        val dialog = DictRecordDialog()
        dialog.arguments = Bundle().apply { if (record != null) putParcelable("record", record) }
        dialog.show(childFragmentManager, "dict_record")
    }
}

/** Reads and writes the dictionary records of [state]'s dictRecordsPref. */
class DictController(private val state: AudioSessionState) {
    /** The stored records. */
    @Suppress("UNCHECKED_CAST")
    val records: List<DictRecord>
        get() = state.dictRecordsPref.value as List<DictRecord>

    private fun store(list: List<DictRecord>) {
        state.dictRecordsPref.value = list
    }

    /** Removes the record with this id (the delete button of DictRecordDialog). */
    fun onRecordSelected(id: String) = store(records.filter { it.id != id })

    /** Replaces the record of the same id as [record], or appends it when there is none. */
    fun save(record: DictRecord) {
        val list = records
        store(if (list.any { it.id == record.id }) list.map { if (it.id == record.id) record else it } else list + record)
    }
}
