package di

import ads2.AdManager
import adsconfig.AdsComponent
import android.content.Context
import android.view.View
import app.nav.DocumentsComponent
import app.billing.BillingManager
import app.billing.BillingSource
import app.data.docs.FreeDocsLimit
import app.di.AppComponent
import app.ui.DelegatingMutableState
import app.rate.RateHelper
import billing.BillingState
import compat.Navigator
import consent.ConsentManager
import dictation.DictationModel
import dictation.DictationModelImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import messages.messageAnchor
import recognition.Recognizer
import ru.dravalia.writebyvoice.MainActivity
import speech.TtsViewModel
import state.SavedStateDelegate

/**
 * The objects of one MainActivity. The activity creates it before super.onCreate (it reads
 * [savedStateDelegate] there), so every constructor here may run before the activity is created.
 */
class ActivityComponent(private val activity: MainActivity) : DocumentsComponent {
    /** The app's default preferences, where the rate helper and the spilled saved state live. */
    private val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)

    val savedStateDelegate = SavedStateDelegate(activity, prefs)

    val rateHelper = RateHelper(activity, prefs, activity)

    /** The premium purchase ("premium"), through Play Billing. */
    val recordHistory: BillingSource = BillingManager(activity, activity, "premium", false)

    init {
        // The document limit holds for an unpaid user only: it reads this purchase state.
        (AppComponent.get(activity).premiumHelper as FreeDocsLimit).purchased = recordHistory.isPurchased()
    }

    val settingsFlow: Lazy<BillingState> = lazy { BillingState(recordHistory) }

    val adsComponent = AdsComponent()

    /**
     * The consent SDK's answer (canRequestAds), null until consent.requestConsent has asked; ads
     * are requested only when it is true.
     */
    val consentStatus = DelegatingMutableState(MutableStateFlow<Boolean?>(null), { _: Any?, _: Any? -> }, 1)

    /**
     * Whether the purchase removed ads. An unknown purchase state counts as unpaid after 5 s; a
     * known one replaces the wait at once.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private val adsRemoved: Flow<Boolean> = recordHistory.isPurchased()
        .mapLatest { it ?: run { delay(5000L); false } }
        .distinctUntilChanged()

    /** The ads (no test ads): AdManager, which MainActivity calls its AdsController. */
    val adsController = AdManager(activity.application, activity.lifecycle, prefs, consentStatus, adsRemoved, false)

    val consentManager = ConsentManager()

    /** The app's one TextToSpeech model, which the editor reads aloud through too. */
    val speechState: TtsViewModel = AppComponent.get(activity).tts

    val recognizer = Recognizer(activity)

    val dictationState: DictationModel = DictationModelImpl()

    val navigator = Navigator(activity, activity.fragmentContainerId)

    /** The documents screen's snackbars show on the activity's content. */
    override val snackbarAnchor: View
        get() = activity.messageAnchor

    /** A backup is saved to a file that the user picks (ExportKind.BACKUP). */
    override val backupExportKey = "BACKUP"

    /** The backup is JSON text. */
    override val backupMimeType = "text/plain"
}
