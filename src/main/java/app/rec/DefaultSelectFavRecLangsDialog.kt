/*
 * Lets the user tick favourite recognition languages and saves the ticked set to
 * recSettings.favoriteLanguages on OK. The rows are built once from the available languages. Once
 * the dialog is shown, the saved favourites are ticked and the neutral button gets a listener that
 * keeps the dialog open. Row i always stands for allLanguages[i], so the checked positions map
 * straight back to locales.
 */
package app.rec

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import kotlin.jvm.internal.Ref
import ru.dravalia.writebyvoice.R

class DefaultSelectFavRecLangsDialog : DialogFragment() {
    override fun onCreateDialog(savedState: Bundle?): AlertDialog {
        // Row 0 is a null locale, which is shown with the unknown-language label. The other rows
        // are sorted by each locale's name in its own language.
        val allLanguages = listOf<Locale?>(null) +
            recSettings.availableLanguages.state.value.sortedWith(compareBy<Locale> { it.getDisplayName(it) })
        val sections = allLanguages.map { locale ->
            LocaleNames.displayName(locale, requireContext())
        }
        // Becomes true on the first user toggle, so the preset ticks below do not overwrite
        // choices made before the dialog was shown.
        var changed = false
        val dialog = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.rec_langs_favorites)
            // Passing null starts every row unchecked. The saved favourites are applied after
            // show.
            setMultiChoiceItems(sections.toTypedArray(), null) { _, _, _ ->
                changed = true
            }
            setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                val checked = (dialogInterface as AlertDialog).listView.checkedItemPositions
                // If row 0 is ticked, the saved favourites include null.
                recSettings.favoriteLanguages.set(allLanguages.filterIndexed { index, _ -> checked[index] })
            }
            // No listener is given here, because a builder button always dismisses the dialog. The
            // real listener is attached after show.
            setNeutralButton(R.string.rec_langs_cut_off, null)
            setNegativeButton(android.R.string.cancel, null)
        }.create()
        dialog.launchOnShow {
            // On a restore from saved state the ListView's own restored checks are kept, so the
            // favourites are not applied again.
            if (savedState == null && !changed) {
                val favorites = recSettings.favoriteLanguages.state.value
                allLanguages.forEachIndexed { index, locale ->
                    dialog.listView.setItemChecked(index, locale in favorites)
                }
            }
            // "Uncheck all" (its Java twin LanguageCheckSuspend): clears the checks and keeps the dialog open.
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setOnClickListener(ClearCheckedClickListener(allLanguages, dialog, Ref.ObjectRef<Any?>()))
        }
        return dialog
    }

    /**
     * Found on each access from the parent fragment or activity. The cast fails if that object is
     * not a Host.
     */
    val recSettings: RecSettings
        get() = ((parentFragment ?: activity) as Host).recSettings

    interface Host {
        val recSettings: RecSettings
    }
}
