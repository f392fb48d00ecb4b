package app.settings

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
/* The older generation's row delegates and hosts wait on classes that no file holds; the rows come from
   SettingsRows.kt, which builds the Java chain's content (PreferenceScreenBuilder), each row once:
import app.common.HeaderDelegate
import app.core.FragmentCallback
import app.core.Recognizer
*/
import app.di.FragmentComponent
/*
import app.dialogs.DialogHost
import app.insets.applyWindowInsets
import app.prefs.AppPreferences
import app.prefs.PreferencesHost
import app.settings.header.HeaderStyle
import app.settings.items.ItemPosition
import app.settings.items.OptionBinder
import app.settings.items.SettingsAction
import app.settings.items.SettingsItemsHost
import app.settings.items.SettingsKey
import app.settings.items.footerDelegate
import app.speech.SpeechService
import app.storage.NotesStore
import app.tasks.TaskQueue
*/
import app.theme.ThemeHost
/*
import app.theme.ThemeManager
import app.ui.ActionCallback
*/
import app.ui.ClickActionListener
/*
import app.voice.LanguageHost
import app.voice.LanguageManager
import app.voice.LanguageManagerHost
import app.voice.VoiceHost
import app.voice.VoiceListener
import app.work.TaskRunner
import app.work.TaskRunnerHost
*/
import kotlinx.coroutines.launch
import ru.dravalia.writebyvoice.MainActivity
import ru.dravalia.writebyvoice.R
import app.data.docs.SettingsStore
import app.rec.CoroutineScopeLike
import app.rec.DefaultSelectFavRecLangsDialog
import app.rec.RecSettings
import app.rec.SelectRecLangDialog
import consent.gdprApplies
import kotlinx.coroutines.flow.map
import settings.RecOptionHost
/*
import ui.adapter.DelegatesManager
*/
import ui.adapter.DiffListAdapter
/*
import ui.delegate.ItemDelegate
*/

class SettingsFragment :
    Fragment(R.layout.fragment_settings),
    ThemeHost, SelectRecLangDialog.Host, DefaultSelectFavRecLangsDialog.Host, RecOptionHost {
/* The older generation's hosts:
    VoiceHost,
    DialogHost,
    ThemeHost,
    TaskRunnerHost,
    LanguageHost,
    PreferencesHost,
    LanguageManagerHost,
    SettingsItemsHost {
*/

    /**
     * Built on first use; requireContext throws if the fragment is not attached.
     * (The older generation took it from MainActivity's settings component factory.)
     */
    private val settingsComponentLazy = lazy {
        FragmentComponent.from(this)
/*
            .getSettingsComponentFactory().create()
*/
    }

/*
    val fragmentCallback = FragmentCallback(1, this)
*/

    /**
     * Resolved once per fragment instance, so a recreated view collects the same items source.
     */
    private val settingsItemsLazy = lazy {
        settingsValues().snapshots().map { settingsRows(this, it, gdprApplies(requireContext())) }
    }

/*
    override fun getRecognizer(): Recognizer {
        return getSettingsComponent().getRecognizer()
    }

    override fun getNotesStore(): NotesStore {
        return getSettingsComponent().getNotesStore()
    }
*/

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
/* The older generation's rows:
        // Animation duration shared by the option binders and the footer, so their animations stay
        // in step.
        val duration = 300
        val adapter = DiffListAdapter(
            HeaderDelegate(ActionCallback(1, SettingsAction.OPEN_PREMIUM), HeaderStyle.DEFAULT, SettingsKey.PREMIUM, 13),
            DelegatesManager(
                ItemDelegate(2131492940, ItemPosition(3, 2), SettingsAction.PICK_LANGUAGE, SettingsKey.LANGUAGE),
                ItemDelegate(2131492939, ItemPosition.PAIR_FIRST, SettingsAction.PICK_TEXT_STYLE, SettingsKey.TEXT_SIZE),
                ItemDelegate(2131492945, ItemPosition.PAIR_SECOND, SettingsAction.PICK_TEXT_STYLE, SettingsKey.TEXT_FONT),
                ItemDelegate(2131492947, ItemPosition(3, 8), SettingsAction.PICK_THEME, SettingsKey.THEME),
                ItemDelegate(2131492946, ItemPosition(3, 7), OptionBinder(2, duration), SettingsKey.KEEP_SCREEN_ON),
                ItemDelegate(2131492944, ItemPosition(3, 6), OptionBinder(1, duration), SettingsKey.AUTO_CAPITALIZE),
                ItemDelegate(2131492941, ItemPosition(3, 3), OptionBinder(0, duration), SettingsKey.AUTO_PUNCTUATION),
                ItemDelegate(2131492942, ItemPosition(3, 4), SettingsAction.TOGGLE_SOUNDS, SettingsKey.SOUNDS),
                footerDelegate(duration),
            )
        )
*/
        val adapter = DiffListAdapter(*settingsRowDelegates())
        // Scroll state is restored only after the adapter has items, since the first list arrives
        // asynchronously from the collector.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        val view = requireView()
        // Holds the id being looked up, so the exception below names the first required view that
        // was not found.
        var missingId = R.id.settings_app_bar
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.settings_app_bar)
        if (appBar != null) {
            missingId = R.id.settings_list
            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.settings_list)
            if (list != null) {
                missingId = R.id.settings_toolbar
                val toolbar: Toolbar? = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.settings_toolbar)
                if (toolbar != null) {
                    // The layout root is a ConstraintLayout.
                    view as ConstraintLayout
                    toolbar.setNavigationOnClickListener(ClickActionListener(0, toolbar))
                    list.adapter = adapter
                    // Item changes don't resize the list itself, so updates skip remeasuring it.
                    list.setHasFixedSize(true)
/* Insets wait on app/settings/InsetsListener:
                    applyWindowInsets(appBar, SettingsInsets.APP_BAR)
                    applyWindowInsets(list, SettingsInsets.LIST)
*/
                    val items = settingsItemsLazy.value
                    // The view lifecycle is used so collection stops when the view is destroyed,
                    // while the fragment may outlive it.
                    val lifecycle = viewLifecycleOwner.lifecycle
                    lifecycle.coroutineScope.launch {
                        // Lists are submitted only while the view is at least STARTED.
                        SettingsStateCollector(items, lifecycle, Lifecycle.State.STARTED, adapter)()
                    }
                    // All three views were found; returning skips the exception below.
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

/*
    override fun getPreferences(): AppPreferences {
        // A nested fragment reads preferences from its parent fragment, otherwise from the
        // activity; either must implement SettingsHost or the cast throws.
        val host = parentFragment ?: activity
        return (host as SettingsHost).getPreferences()
    }

    override fun getTaskQueue(): TaskQueue {
        return getSettingsComponent().getTaskQueue()
    }
*/

    fun getSettingsComponent(): FragmentComponent {
        return settingsComponentLazy.value
    }

/* The older generation's hosts:
    override fun getThemeManager(): ThemeManager {
        return getSettingsComponent().getThemeManager()
    }

    fun getSpeechService(): SpeechService {
        return getSettingsComponent().getSpeechService()
    }

    override fun getLanguageManager(): LanguageManager {
        return getSettingsComponent().getLanguageManager()
    }

    override fun getVoiceListener(): VoiceListener? {
        // This screen supplies no voice listener.
        return null
    }

    override fun getTaskRunner(): TaskRunner {
        // The task queue serves as the task runner.
        return getTaskQueue()
    }
*/

    /** The settings that ThemeSelectDialog shows and sets (the theme), as the editor reads them. */
    override val settings: SettingsStore
        get() = getSettingsComponent().syncRepository as SettingsStore

    /** Every preference the rows show and change. */
    fun settingsValues(): SettingsValues = SettingsValues(settings, getSettingsComponent().audioSessionState!!)

    /** The recognition settings, as the language dialogs that the rows open take them. */
    override val recSettings: RecSettings
        get() = getSettingsComponent().audioSessionState!!
}
