/*
 * Drives the editor's recognition-language controls and checks the results in the app's shared
 * audio session settings. The first test sets two favourites and taps the language bar: each tap
 * moves to the next favourite and wraps. The second test starts with no favourites, so a tap opens
 * the language dialog and the choice is saved as the language. The dialog's neutral button opens
 * the favourites dialog, whose own neutral button clears every check without closing it. The
 * dialog helper finds the single dialog fragment of a type, and row finds the position of a label.
 */
package app.rec

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di.AppComponent
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.dravalia.writebyvoice.R
import ru.dravalia.writebyvoice.launchMain
import ru.dravalia.writebyvoice.idleMain
import ru.dravalia.writebyvoice.waitFor
import ru.dravalia.writebyvoice.editor

/** The recognition language from the editor: the language bar, the language and favourites dialogs. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same settings object the app uses; values written here drive the editor's UI.
     */
    private val settings = AppComponent.get(app).audioSessionState!!
    private val activity = launchMain().get()
    private val editor = activity.editor()
    private val english = Locale.forLanguageTag("en-US")
    private val german = Locale.forLanguageTag("de-DE")

    /**
     * Looked up on each use, so it always reads the view currently in the editor.
     */
    private val bar get() = editor.requireView().findViewById<View>(R.id.composeLangBar)

    /**
     * single() fails if no dialog of that type is attached, or if more than one is.
     */
    private inline fun <reified T : androidx.fragment.app.DialogFragment> dialog(): AlertDialog =
        editor.childFragmentManager.fragments.filterIsInstance<T>().single().dialog as AlertDialog

    /**
     * Position of the row whose adapter item equals the label; throws if none does.
     */
    private fun AlertDialog.row(label: String) = (0 until listView.count).first { listView.adapter.getItem(it) == label }

    @Test
    fun languageBarShowsTheLanguageAndATapSwitchesToTheNextFavourite() {
        settings.language.value = english
        settings.locales.value = listOf(english, german)
        settings.filterEnabled.value = true
        waitFor { bar.isShown }
        // The TextSwitcher's current view is the text now showing.
        val current = editor.requireView().findViewById<android.widget.TextSwitcher>(R.id.langBarLang).currentView as TextView
        assertTrue(current.text.contains(LocaleNames.displayName(english, app)))
        bar.performClick()
        idleMain()
        // Two favourites: English goes to German, and the next tap wraps back to English.
        assertEquals(german, settings.language.value)
        bar.performClick()
        idleMain()
        assertEquals(english, settings.language.value)
    }

    @Test
    fun withoutFavouritesTheBarOpensTheLanguageDialogWhichSavesTheChoiceAndEditsFavourites() {
        settings.locales.value = emptyList<Locale?>()
        settings.filterEnabled.value = true
        waitFor { bar.isShown }
        bar.performClick()
        idleMain()
        val languages = dialog<SelectRecLangDialog>()
        val germanLabel = LocaleNames.displayName(german, app)
        // Checks the row in the list as a user tap would, then confirms.
        languages.listView.setItemChecked(languages.row(germanLabel), true)
        languages.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        assertEquals(german, settings.language.value)

        // The favourites dialog, from the language dialog's neutral button.
        bar.performClick()
        idleMain()
        dialog<SelectRecLangDialog>().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idleMain()
        val favourites = dialog<DefaultSelectFavRecLangsDialog>()
        // English is checked first so that the clear below has something to undo.
        favourites.listView.setItemChecked(favourites.row(LocaleNames.displayName(english, app)), true)
        // "Uncheck all" clears every row and keeps the dialog open.
        favourites.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idleMain()
        assertTrue(favourites.isShowing)
        assertEquals(0, (0 until favourites.listView.count).count { favourites.listView.isItemChecked(it) })
        favourites.listView.setItemChecked(favourites.row(germanLabel), true)
        favourites.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        // Only German was checked before OK, so it is the only favourite saved.
        assertEquals(listOf(german), settings.locales.value)
    }
}
