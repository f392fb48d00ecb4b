package app.rec

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di.AppComponent
import app.lifecycle.EditorFragment
import app.nav.DocumentsFragment
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.dravalia.writebyvoice.MainActivity
import ru.dravalia.writebyvoice.R

/** The recognition language from the editor: the language bar, the language and favourites dialogs. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val app = RuntimeEnvironment.getApplication()
    private val settings = AppComponent.get(app).audioSessionState!!
    private val activity = Robolectric.buildActivity(
        MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName),
    ).setup().get()
    private val editor: EditorFragment
    private val english = Locale.forLanguageTag("en-US")
    private val german = Locale.forLanguageTag("de-DE")

    init {
        idle()
        val documents = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as DocumentsFragment
        editor = documents.childFragmentManager.findFragmentById(R.id.edit_panel) as EditorFragment
        waitFor { editor.sessionState.historyState.value != null }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private val bar get() = editor.requireView().findViewById<View>(R.id.composeLangBar)

    private inline fun <reified T : androidx.fragment.app.DialogFragment> dialog(): AlertDialog =
        editor.childFragmentManager.fragments.filterIsInstance<T>().single().dialog as AlertDialog

    private fun AlertDialog.row(label: String) = (0 until listView.count).first { listView.adapter.getItem(it) == label }

    @Test
    fun languageBarShowsTheLanguageAndATapSwitchesToTheNextFavourite() {
        settings.language.value = english
        settings.locales.value = listOf(english, german)
        settings.filterEnabled.value = true
        waitFor { bar.isShown }
        val current = editor.requireView().findViewById<android.widget.TextSwitcher>(R.id.langBarLang).currentView as TextView
        assertTrue(current.text.contains(LocaleNames.displayName(english, app)))
        bar.performClick()
        idle()
        assertEquals(german, settings.language.value)
        bar.performClick()
        idle()
        assertEquals(english, settings.language.value)
    }

    @Test
    fun withoutFavouritesTheBarOpensTheLanguageDialogWhichSavesTheChoiceAndEditsFavourites() {
        settings.locales.value = emptyList<Locale?>()
        settings.filterEnabled.value = true
        waitFor { bar.isShown }
        bar.performClick()
        idle()
        val languages = dialog<SelectRecLangDialog>()
        val germanLabel = LocaleNames.displayName(german, app)
        languages.listView.setItemChecked(languages.row(germanLabel), true)
        languages.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(german, settings.language.value)

        // The favourites dialog, from the language dialog's neutral button.
        bar.performClick()
        idle()
        dialog<SelectRecLangDialog>().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        val favourites = dialog<DefaultSelectFavRecLangsDialog>()
        favourites.listView.setItemChecked(favourites.row(LocaleNames.displayName(english, app)), true)
        // "Uncheck all" clears every row and keeps the dialog open.
        favourites.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        assertTrue(favourites.isShowing)
        assertEquals(0, (0 until favourites.listView.count).count { favourites.listView.isItemChecked(it) })
        favourites.listView.setItemChecked(favourites.row(germanLabel), true)
        favourites.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(german), settings.locales.value)
    }
}
