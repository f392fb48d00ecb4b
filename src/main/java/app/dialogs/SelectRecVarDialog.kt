/*
 * Shows the RecVarItem variants from the arguments as a list in a dialog that back presses and
 * outside touches cannot dismiss. One MutableStateFlow, seeded with those variants, is shared by
 * the RecVarList controller, the OK listener and the show listener that enables OK. Each change to
 * the flow is passed to the controller while the dialog is at least STARTED.
 */
@file:Suppress("UNCHECKED_CAST")

package app.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import ru.dravalia.writebyvoice.R
import androidx.appcompat.app.AlertDialog
import app.perms.ValueHolder
import app.lifecycle.LifecycleCallbacks
import app.nav.DialogClickListener2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SelectRecVarDialog : DialogFragment() {
    var variants: ArrayList<*> by CompatHelper.argumentOrNull(this)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With this set, only OK or Cancel can close the dialog.
        isCancelable = false
        val flow = MutableStateFlow(variants.toList() as List<RecVarItem>)

        val shadowRoot = layoutInflater.inflate(R.layout.select_recs_vars, null)
            ?: error("Required value was null.")
        val controller =
            RecVarList(shadowRoot, flow, variants as ArrayList<RecVarItem>)

        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.rec_variants_title)
            setView(shadowRoot)
            setPositiveButton(android.R.string.ok, DialogClickListener2(this@SelectRecVarDialog, flow, 7))
            // Cancel goes through cancelRecVars instead of only dismissing the dialog.
            setNegativeButton(android.R.string.cancel) { _, _ -> cancelRecVars(this@SelectRecVarDialog) }
            /* The neutral button waits on PromptFragment.onSelectionCancelled, which no file holds:
            setNeutralButton(R.string.select_all, RecVarClickListener(this@SelectRecVarDialog, 1))
            */
        }

        return builder.create().also {
            // The listener runs on show because the dialog's buttons do not exist before that.
            it.setOnShowListener(enableOkWhenChosen(it, flow, this@SelectRecVarDialog))
            this@SelectRecVarDialog.lifecycle.addObserver(LifecycleCallbacks(1, it))
            val lifecycle = this@SelectRecVarDialog.lifecycle
            // flowWithLifecycle stops collection below STARTED and starts it again when the dialog
            // returns.
            lifecycle.coroutineScope.launch {
                flow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collectLatest { items -> controller.submit(items) }
            }
        }
    }

    /**
     * The cast throws unless the parent fragment or activity implements PromptHost.
     */
    fun getController(): ValueHolder {
        val host = (parentFragment ?: activity) as PromptHost
        return host.controller
    }
}
