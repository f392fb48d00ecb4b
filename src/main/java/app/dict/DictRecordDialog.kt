package app.dict

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import app.args.argument
import app.dialogs.launchWhileShown
import app.lifecycle.ViewModelInitializer
import app.model.DictModel
import app.nav.DialogCoroutine
import app.nav.RecordClickListener
import app.rec.DictRecord
import app.support.ValueHolder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.dravalia.writebyvoice.R

/**
 * Adds a new record when no record argument is given; otherwise edits the given record and offers
 * a delete button.
 */
class DictRecordDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_dict_record, null)

        val binder = DialogBinder(view, ValueHolder(this))

        val dictFlow = viewModel.dictFlow
        // Collection pauses below STARTED and resumes on return. collectLatest cancels handling of
        // an older value once a newer one arrives.
        lifecycle.coroutineScope.launch {
            dictFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest(RecordAction(null, binder))
        }

        val conditionsFlow = viewModel.conditionsFlow
        lifecycle.coroutineScope.launch {
            conditionsFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest(ConditionsAction(null, binder))
        }

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(if (record == null) R.string.dict_add_question else R.string.dict_edit_question)
            .setView(view)
            .setNegativeButton(
                android.R.string.cancel,
                DialogClickListener(this, 0)
            )
            .setPositiveButton(
                android.R.string.ok,
                DialogClickListener(this, 1)
            )
            .apply {
                // Only an existing record can be deleted
                record?.also {
                    setNeutralButton(
                        R.string.dict_delete_button,
                        RecordClickListener(this@DictRecordDialog, it, 6)
                    )
                }
            }
            .create()
            .apply {
                // Touches outside the dialog do not dismiss it, so only its buttons or back close
                // it.
                setCanceledOnTouchOutside(false)
                launchWhileShown(this, DialogCoroutine(this, this@DictRecordDialog, null, 4))
            }

        return dialog
    }

    /**
     * The parent fragment is checked before the activity. A host that is not a DictRecordHost
     * throws ClassCastException.
     */
    val dictModel: DictModel
        get() = ((parentFragment ?: activity) as DictRecordHost).dictModel

    /**
     * Null means the dialog creates a new record.
     */
    val record: DictRecord? by argument()

    /**
     * Created on first access, which here happens in onCreateDialog.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: DictRecordDialogViewModel by lazy(
        ViewModelInitializer(15, this) as () -> DictRecordDialogViewModel
    )
}
