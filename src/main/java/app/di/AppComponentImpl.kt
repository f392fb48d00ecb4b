package app.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import app.data.docs.DocRepository
import app.data.docs.FreeDocsLimit
import app.data.docs.PremiumHelper
import app.data.docs.SettingsProvider
import app.data.docs.SettingsStore
import app.events.NavigationHost
import app.rec.AudioSessionState
import kotlinx.coroutines.CoroutineScope
import speech.TtsViewModel

/** Builds the application-wide objects on first use. */
class AppComponentImpl(val application: Application) : AppComponent {

    /** The default shared preferences, where "repo.active_doc_id" and the settings live. */
    val preferences by lazy {
        application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    override val componentHolder: PremiumHelper by lazy { FreeDocsLimit(application) }

    override val dataRepository: DocRepository by lazy {
        DocRepository(application, preferences, premiumHelper)
    }

    private val navigationHost = NavigationHost()

    override fun navigationHost(): NavigationHost = navigationHost

    /** The process lifecycle (started by the manifest's androidx.startup provider). */
    private val processLifecycle get() = ProcessLifecycleOwner.get().lifecycle

    override val scope: CoroutineScope
        get() = processLifecycle.coroutineScope

    override val tts: TtsViewModel by lazy { TtsViewModel(application, processLifecycle) }

    /** The recognition settings, on the same default preferences. */
    override val audioSessionState: AudioSessionState by lazy { AudioSessionState(application, preferences) }

    override val syncRepository: SettingsProvider by lazy {
        SettingsStore(scope, application, preferences, dataRepository)
    }
}
