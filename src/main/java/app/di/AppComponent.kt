package app.di

import android.content.Context
import app.data.docs.DocRepository
import app.data.docs.PremiumHelper
import app.events.NavigationHost
import ru.dravalia.writebyvoice.App

/**
 * The application-wide objects, one of each, created by [App] and reached from any context.
 */
interface AppComponent {
    /** The documents and the Room database behind them. */
    val dataRepository: DocRepository

    /** The premium limit check for adding documents. */
    val premiumHelper: PremiumHelper

    /** The backup and restore events the documents screen shows. */
    fun navigationHost(): NavigationHost

    companion object {
        @JvmStatic
        fun get(context: Context): AppComponent = (context.applicationContext as App).appComponent
    }
}
