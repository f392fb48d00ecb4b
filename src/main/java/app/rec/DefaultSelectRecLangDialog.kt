/*
 * Single-choice dialog that picks the recognition language and writes it to recSettings.language
 * on OK. It uses the same row list as the favourites dialog, with a null row first. It can also
 * offer a button that opens the favourites dialog, controlled by a fragment argument.
 */
package app.rec

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import kotlin.reflect.KProperty
import ru.dravalia.writebyvoice.R

class SelectRecLangDialog : DialogFragment() {
    override fun onCreateDialog(savedState: Bundle?): AlertDialog {
        val allLanguages = listOf<Locale?>(null) +
            recSettings.availableLanguages.state.value.sortedWith(compareBy<Locale> { it.getDisplayName(it) })
        // indexOf gives -1 when the current language is not available, and then no row is
        // preselected. A null language selects row 0.
        val selectedLanguage = allLanguages.indexOf(recSettings.language.state.value)
        val sections = allLanguages.map { locale ->
            LocaleNames.displayName(locale, requireContext())
        }
        return MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.rec_title_select_language)
            // A null listener means tapping a row only moves the check. Nothing is saved before
            // OK.
            setSingleChoiceItems(sections.toTypedArray(), selectedLanguage, null)
            setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                val position = (dialogInterface as AlertDialog).listView.checkedItemPosition
                recSettings.language.set(allLanguages.getOrNull(position))
            }
            if (showEditFavorites) {
                // The favourites dialog is shown in the same fragment manager, so it has the same
                // parent and finds the same Host. This dialog is dismissed by the builder button.
                setNeutralButton(R.string.rec_langs_edit_favorites) { _, _ ->
                    DefaultSelectFavRecLangsDialog().show(parentFragmentManager, null)
                }
            }
            setNegativeButton(android.R.string.cancel, null)
        }.create()
    }

    /**
     * Read through the parent fragment or activity on each access. The cast fails if that object
     * is not a Host.
     */
    val recSettings: RecSettings
        get() = ((parentFragment ?: activity) as Host).recSettings

    /**
     * Without this argument the edit-favorites button is left out.
     */
    // The argument's delegate, which the Java language-bar click sets with delegateProperties.
    @JvmField
    val showEditFavoritesButton = argument { false }

    /**
     * Read from the argument delegate. It is false when the argument is absent.
     */
    private val showEditFavorites: Boolean by showEditFavoritesButton

    companion object {
        @JvmField
        val delegateProperties: Array<KProperty<*>> = arrayOf(SelectRecLangDialog::showEditFavorites)
    }

    interface Host {
        val recSettings: RecSettings
    }
}
