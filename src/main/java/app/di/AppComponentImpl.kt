package app.di

import android.app.Application
import android.content.Context
import app.data.docs.DocRepository
import app.data.docs.FreeDocsLimit
import app.data.docs.PremiumHelper
import app.events.NavigationHost

/** Builds the application-wide objects on first use. */
class AppComponentImpl(val application: Application) : AppComponent {

    /** The default shared preferences, where "repo.active_doc_id" and the settings live. */
    val preferences by lazy {
        application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    override val premiumHelper: PremiumHelper by lazy { FreeDocsLimit(application) }

    override val dataRepository: DocRepository by lazy {
        DocRepository(application, preferences, premiumHelper)
    }

    private val navigationHost = NavigationHost()

    override fun navigationHost(): NavigationHost = navigationHost
}
