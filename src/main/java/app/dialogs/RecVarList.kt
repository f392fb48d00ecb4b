package app.dialogs

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.dravalia.writebyvoice.R

/**
 * One alternative of the recognizer in SelectRecVarDialog: [initText] as recognized, [text] as
 * the user edited it, [checked] when it is the chosen one. Identity is [recVarId].
 */
data class RecVarItem(val initText: String, val recVarId: Int, val text: String, val checked: Boolean) : Serializable

/** The dialog's items for the recognizer's [texts]: each its own text, the first one checked. */
fun recVarItems(texts: List<String>): ArrayList<RecVarItem> =
    ArrayList(texts.mapIndexed { i, text -> RecVarItem(text, i, text, i == 0) })

/**
 * The list of select_recs_vars over [items]: a tap on a card checks its item (SelectRecVarDialog's
 * DispatchLambda 13: an unchecked item left blank gets its recognized text back), an edit changes
 * the checked item's text (InsetsAndListFunction 5). Each new list is also kept in [saved], the
 * dialog's variants argument (DispatchLambda 12), so it outlives the dialog's recreation.
 */
class RecVarList(root: View, private val items: MutableStateFlow<List<RecVarItem>>, private val saved: ArrayList<RecVarItem>) :
    RecyclerView.Adapter<RecVarList.Holder>() {
    private var shown: List<RecVarItem> = emptyList()

    init {
        val list = root.findViewById<RecyclerView>(R.id.rec_vars_list)
        list.layoutManager = LinearLayoutManager(root.context)
        list.adapter = this
    }

    /** Shows [new], rebinding only what changed; two checked items count as the same content (an edit is not rebound). */
    fun submit(new: List<RecVarItem>) {
        val old = shown
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = old[o].recVarId == new[n].recVarId
            override fun areContentsTheSame(o: Int, n: Int) = (old[o].checked && new[n].checked) || old[o] == new[n]
        })
        shown = new
        diff.dispatchUpdatesTo(this)
    }

    private fun change(transform: (List<RecVarItem>) -> List<RecVarItem>) {
        items.update(transform)
        saved.clear()
        saved.addAll(items.value)
    }

    fun select(id: Int) = change { list ->
        list.map { item ->
            val selected = item.recVarId == id
            item.copy(text = if (!selected && item.text.isBlank()) item.initText else item.text, checked = selected)
        }
    }

    fun edit(id: Int, text: String) = change { list -> list.map { if (it.recVarId == id) it.copy(text = text) else it } }

    override fun getItemCount() = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_rec_var, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(shown[position])

    inner class Holder(view: View) : RecyclerView.ViewHolder(view), TextWatcher {
        private val card = view as MaterialCardView
        private val editText: EditText = view.findViewById(R.id.rec_var_text)
        private var binding = false
        private var item: RecVarItem? = null

        init {
            card.setOnClickListener { item?.let { select(it.recVarId) } }
            editText.addTextChangedListener(this)
        }

        fun bind(item: RecVarItem) {
            this.item = item
            // The watcher ignores this change: it is the item's own text.
            binding = true
            editText.text.replace(0, editText.length(), item.text)
            binding = false
            editText.hint = item.initText
            // Only the checked item's text can be edited; a tap elsewhere reaches the card.
            editText.isEnabled = item.checked
            editText.isClickable = item.checked
            card.isChecked = item.checked
            card.isClickable = !item.checked
            if (item.checked && !editText.hasFocus()) editText.post { editText.requestFocus() }
        }

        override fun afterTextChanged(s: Editable?) {
            val id = item?.recVarId ?: return
            if (!binding) edit(id, s?.toString() ?: "")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}

/**
 * SelectRecVarDialog's show listener (RecVarShowListener, ButtonStateCollector): OK is enabled
 * while the dialog is started only when the first checked item has a non-blank text.
 */
fun enableOkWhenChosen(dialog: AlertDialog, items: MutableStateFlow<List<RecVarItem>>, owner: SelectRecVarDialog) =
    android.content.DialogInterface.OnShowListener {
        val ok: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        owner.lifecycleScope.launch {
            items.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect { list ->
                ok.isEnabled = list.firstOrNull { it.checked }?.text?.isNotBlank() == true
            }
        }
    }

/** SelectRecVarDialog's cancel (RecVarClickListener 0): the workflow ends with nothing chosen, nothing is inserted. */
fun cancelRecVars(dialog: SelectRecVarDialog) {
    app.ui.FocusHelper.hideKeyboard(dialog)
    (dialog.getController().value as PromptFragment).finishWorkflow(Result.failure(IllegalStateException("Rec var not chosen")))
}

/** Shows the alternatives [texts] in SelectRecVarDialog, a child of [fragment] (its PromptHost). */
fun showRecVars(fragment: PromptFragment, texts: List<String>) {
    val dialog = SelectRecVarDialog()
    dialog.variants = recVarItems(texts)
    dialog.show(fragment.childFragmentManager, SelectRecVarDialog::class.java.name)
}
