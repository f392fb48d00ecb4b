/*
 * Gates ad requests on the purchase and consent flows and starts fullscreen ad shows. Load, size
 * and interstitial show work runs as coroutines in the lifecycle's scope, so each call returns at
 * once. Two lazily built FullscreenAdController policies (built with 1 and with 0) decide through
 * isCooldownActive whether isEnabled or onResult schedules a show. Interstitial shows launch
 * directly, while app-open shows are posted to pendingShows for a collector that supplies the
 * activity. adLoading, lastShownTime and loadMutex are shared with the coroutine classes.
 */
package ads2

import android.app.Application
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.core.ConsentFlow
import app.ui.AppUtils
import app.ui.DelegatingMutableState
import app.ui.FlowDelegates
import app.ui.PreferenceDelegates
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull

class AdManager(
    val application: Application,
    lifecycle: Lifecycle,
    prefs: SharedPreferences,
    consentStatus: DelegatingMutableState,
    private val removeAdPurchased: Flow<Boolean>,
    private val testAdsEnabled: Boolean
) : AdLoaderBridge {

    /**
     * Set by reset and cleared by the next onResult, which then returns false without asking the
     * interstitial policy; several resets still skip only one call.
     */
    private var skipNextShow: Boolean = false

    /** Supplies texts whose words are sent as ad request keywords; none is set. */
    private val keywordsProvider: (suspend () -> Collection<String>)? = null

    private val scope = lifecycle.coroutineScope

    private val consentChecker = ConsentFlow(consentStatus, 12)
    /**
     * Replay of one with DROP_OLDEST means tryEmit never fails and only the newest unconsumed show
     * is kept; two isEnabled calls before any collector leave only the second show.
     */
    private val pendingShows = MutableSharedFlow<suspend (ComponentActivity) -> Unit>(1, 0, BufferOverflow.DROP_OLDEST)

    val homeAdRefreshCount = FlowDelegates.lazyValue(
        PreferenceDelegates.intPreference(prefs, "tech.dravalia.ads.AdHelper.homeAdRefreshCount", null, 4)
    )

    /**
     * None of these three is read here; internal visibility lets the coroutine classes share them.
     */
    internal val adLoading = MutableStateFlow(false)
    internal val lastShownTime = AtomicLong(0L)
    internal val loadMutex = Mutex()

    /**
     * Built on the first .value read, which happens in isEnabled for this one and in onResult for
     * the interstitial policy.
     */
    internal val appOpenPolicyLazy = lazy(FullscreenAdControllerInit(this, 1))

    internal val interstitialPolicyLazy = lazy(FullscreenAdControllerInit(this, 0))

    init {
        if (testAdsEnabled) {
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder()
                    .setTestDeviceIds(listOf(AppUtils.getDeviceHash(application)))
                    .build()
            )
        }
    }

    override fun setSize(minCount: Int, maxCount: Int) {
        scope.launch { AdSizeCoroutine(this@AdManager, minCount, maxCount)() }
    }

    override fun onResult(activity: ComponentActivity, requestCode: Int): Boolean {
        if (skipNextShow) {
            skipNextShow = false
            return false
        }
        // The policy is created here if it does not exist yet; true tells the caller the show was
        // launched.
        if (interstitialPolicyLazy.value.isCooldownActive()) {
            scope.launch { AdShowCoroutine(this@AdManager, activity, requestCode)() }
            return true
        } else {
            return false
        }
    }

    val id: String
        get() = "CQ7I8GW"

    override fun loadAd(first: Int, second: Int) {
        scope.launch { AdLoadCoroutine(this@AdManager, first, second)() }
    }

    override suspend fun awaitResult(): AdRequestResult {
        // The purchase is checked first, so a buyer gets AdsRemoved even without consent; the SDK
        // is initialized only after both checks pass.
        if (removeAdPurchased.first()) {
            return AdsRemoved
        }
        if (!consentChecker.first()) {
            return NoConsent
        }
        AdsInitializer.initialize(application)
        val builder = AdRequest.Builder()
        val provider = keywordsProvider
        val texts = if (provider == null) {
            null
        } else {
            // On timeout texts stays null and the request is built without keywords instead of
            // failing.
            withTimeoutOrNull(3.seconds) { provider() }
        }
        if (texts != null) {
            for (keyword in extractKeywords(texts)) {
                builder.addKeyword(keyword)
            }
        }
        val request = builder.build()
        if (testAdsEnabled) {
            // A failed test-device check is only reported; the request is still returned.
            if (!request.isTestDevice(application)) {
                AppUtils.reportError(application, Exception("Can't provide test ads"))
            }
        }
        return AdRequestReady(request)
    }

    /** Picks up to ten of the most frequent words that have at least three letters. */
    private fun extractKeywords(texts: Collection<String>): List<String> {
        // Example: texts "go big big cat" and "cat dog" yield big:2, cat:2, dog:1 ("go" has two
        // letters). Ties keep first-seen order, so the result is big, cat, dog. Matching is
        // case-sensitive and punctuation is kept.
        val whitespace = Regex("\\s+")
        return texts
            .flatMap { whitespace.split(it) }
            .filter { word -> word.isNotBlank() && word.count { it.isLetter() } >= 3 }
            .groupingBy { it }
            .eachCount()
            .filter { it.value >= 1 }
            .toList()
            .sortedByDescending { it.second }
            .take(10)
            .map { it.first }
    }

    override fun isEnabled(requestCode: Int): Boolean {
        // The show runs through pendingShows; true means it was scheduled.
        if (appOpenPolicyLazy.value.isCooldownActive()) {
            // The lambda gets its activity from whoever collects taskQueue.
            pendingShows.tryEmit {
                AppOpenShowCoroutine(this@AdManager, requestCode)(it)
            }
            return true
        } else {
            return false
        }
    }

    override fun reset() {
        skipNextShow = true
    }

    val predictor: Flow<Boolean>
        get() = consentChecker

    val placementId: String
        get() = "CQ7I8GW"

    val config: Flow<Boolean>
        get() = removeAdPurchased

    /**
     * Exposes the mutable flow itself, so collectors could also emit.
     */
    val taskQueue get() = pendingShows

    // MainActivity's names: it hides the banner once the purchase removed ads (state), and runs
    // each activity action posted to the task queue (the show of isEnabled) with itself (label).
    val state get() = config
    val label get() = taskQueue

    // The banner's names (BannerAdBinder): this, ads allowed by consent, ads removed by the purchase.
    val adsManager: AdManager
        get() = this

    fun adsAllowed(): Flow<Boolean> = consentChecker

    fun adsRemoved(): Flow<Boolean> = removeAdPurchased
}
