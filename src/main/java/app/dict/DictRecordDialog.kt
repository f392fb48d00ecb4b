/*
 * Shows a dialog that adds or edits a dictionary record, using the fragment's "record" argument to
 * tell which: null means add. Two text fields and one check box per RecordCondition make up a
 * DictRecord, which OK hands to the host's DictController. Delete appears only when editing. OK
 * stays disabled until there is text to find and at least one condition is checked.
 */
package app.dict

import android.app.Dialog
import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import app.rec.DictRecord
import app.nav.DialogClickListener2
import app.rec.RecordCondition
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.dravalia.writebyvoice.R

class DictRecordDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_dict_record, null)

        val target = view.findViewById<EditText>(R.id.dict_target)
        val replacement = view.findViewById<EditText>(R.id.dict_replacement)
        // One check box per condition, checked when the record has it.
        val checks = RecordCondition.entries.associateWith { condition ->
            CheckBox(requireContext()).also {
                it.setText(condition.resId)
                it.isChecked = record?.conditions?.contains(condition) == true
                view.findViewById<LinearLayout>(R.id.dict_conditions).addView(it)
            }
        }
        // Text is filled in only on first creation; after recreation the framework restores the
        // typed text, and filling it again would overwrite the user's edits.
        if (savedInstanceState == null) record?.also {
            target.setText(it.target)
            replacement.setText(it.replacement)
        }

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(if (record == null) R.string.dict_add_question else R.string.dict_edit_question)
            .setView(view)
            .setNegativeButton(
                android.R.string.cancel,
                null
            )
            .setPositiveButton(
                android.R.string.ok
            ) { _, _ ->
                val conditions = checks.filterValues { it.isChecked }.keys.toCollection(LinkedHashSet())
                // The conditions keep RecordCondition.entries order, because associateWith and
                // filterValues keep insertion order and the LinkedHashSet keeps it as well.
                val old = record
                // A new record is built from scratch, while an existing one is copied with the
                // edited fields so that its other data carries over.
                dictModel.save(if (old == null) DictRecord(8, target.text.toString(), replacement.text.toString(), conditions, true)
                    else DictRecord.copy(old, target.text.toString(), replacement.text.toString(), conditions, false, 8))
            }
            .apply {
                // Only an existing record can be deleted
                record?.also {
                    setNeutralButton(
                        R.string.dict_delete_button,
                        DialogClickListener2(this@DictRecordDialog, it, 6))
                }
            }
            .create()
            .apply {
                // A stray tap outside the dialog cannot dismiss it and lose the typed text.
                setCanceledOnTouchOutside(false)
                // OK is enabled only while the text to find is not blank and a condition is
                // checked: a record without conditions never applies (DictReplacer).
                setOnShowListener { _ ->
                    val ok = getButton(AlertDialog.BUTTON_POSITIVE)
                    // Example: a target of "  " with one box checked leaves OK disabled, typing
                    // "teh" enables it, and unchecking every box disables it again.
                    val check = { ok.isEnabled = target.text.isNotBlank() && checks.values.any { it.isChecked } }
                    // Runs once when the dialog is shown, since the listeners below fire only on
                    // later changes.
                    check()
                    target.doAfterTextChanged { check() }
                    checks.values.forEach { it.setOnCheckedChangeListener { _, _ -> check() } }
                }
            }

        return dialog
    }

    /**
     * Looked up on each access, from the parent fragment if there is one, else from the activity;
     * that object must implement DictRecordHost or the cast throws.
     */
    val dictModel: DictController
        get() = ((parentFragment ?: activity) as DictRecordHost).dictController()

    /**
     * Read from the arguments on each access; it is null when there are no arguments or no
     * "record" entry, which puts the dialog in add mode.
     */
    @Suppress("DEPRECATION")
    val record: DictRecord? get() = arguments?.getParcelable("record")
}
