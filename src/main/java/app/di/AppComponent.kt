package app.di

import android.content.Context
import app.billing.BillingSource
import app.config.ConfigSource
import app.data.docs.DocRepository
import app.data.docs.PremiumHelper
import app.data.docs.SettingsProvider
import app.events.NavigationHost
import app.host.AppHost
import app.rec.AudioSessionState
import app.rate.RateHelper
import app.session.SessionState
import consent.ConsentManager
import controller.AdsController
import kotlinx.coroutines.CoroutineScope
import ru.dravalia.writebyvoice.App
import speech.TtsViewModel

/**
 * The application-wide objects, one of each, created by [App] and reached from any context.
 * EditorViewModel and PremiumViewModel forward every member; the two name some members
 * differently, so the second names are here too, each reading the first.
 */
interface AppComponent {
    /** The documents and the Room database behind them. */
    val dataRepository: DocRepository

    /** The premium limit check for adding documents. */
    val premiumHelper: PremiumHelper
        get() = componentHolder

    /** The backup and restore events the documents screen shows. */
    fun navigationHost(): NavigationHost

    /** The app's scope: the process lifecycle's, alive as long as the app. */
    val scope: CoroutineScope

    /** Text to speech, one for the whole app, on the process lifecycle. */
    val tts: TtsViewModel

    /** The settings that the editor reads (text size, zoom, input lines, FAB size, history). */
    val syncRepository: SettingsProvider

    /** The premium limit check, under the editor model's name. */
    val componentHolder: PremiumHelper

    /**
     * The recognition settings (language, mode, dictionary ...), one for the whole app: the
     * editor's speech sessions and the dictionary screen read the same one. Null where there is
     * none (an activity's own component).
     */
    val audioSessionState: AudioSessionState?
        get() = null

    /*
     * The members below belong to one activity (its billing, consent, rate and ads objects are
     * built by di.ActivityComponent with the activity), or have no object in this app yet; the
     * app component has none of them and gives null.
     */

    /** Play Billing; the activity's component holds it (MainActivity.recordHistory). */
    val billing: BillingSource?
        get() = null

    val billingSource: BillingSource?
        get() = billing

    /** The consent form and its state; the activity's component holds it. */
    val consentManager: ConsentManager?
        get() = null

    /** The rate prompt; the activity's component holds it. */
    val rateOwner: RateHelper?
        get() = null

    /** The ads (interstitials after recognitions); the activity's component holds them. */
    val adHelperDelegate: AdsController?
        get() = null

    val host: AppHost?
        get() = null

    val configSource: ConfigSource?
        get() = null

    val sessionState: SessionState?
        get() = null

    /** The ads' data holder; none in this app. */
    val valueHolder: Any?
        get() = null
    val supportValueHolder: Any?
        get() = valueHolder

    // PremiumViewModel's names of the members above.
    val ttsViewModel: TtsViewModel
        get() = tts
    val coroutineScope: CoroutineScope
        get() = scope
    val rateHelperSource: RateHelper?
        get() = rateOwner
    val adsController: AdsController?
        get() = adHelperDelegate
    val adDataHolder: Any?
        get() = valueHolder
    val adHolder: Any?
        get() = valueHolder
    val updateSource: ConfigSource?
        get() = configSource

    companion object {
        @JvmStatic
        fun get(context: Context): AppComponent = (context.applicationContext as App).appComponent
    }
}
