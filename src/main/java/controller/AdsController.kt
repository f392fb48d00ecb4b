package controller

import ads2.AdsInitializer
import ads2.FullscreenAdController
import ads2.RequestResult
import ads2.ServiceClient
import ads2.applySettings
import ads2.applySettingsLater
import ads2.loadInterstitialOnDispatcher
import ads2.resumeActivity
import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import ru.dravalia.writebyvoice.R

/**
 * Whether ads may be shown: [adsAllowed] is the consent answer (null until it is known),
 * [adsRemoved] whether the premium purchase removed them.
 */
data class AdsState(val adsAllowed: Boolean?, val adsRemoved: Boolean) {
    /** AdMob ads are requested only when consent allows and the user is unpaid. */
    val showAds: Boolean
        get() = adsAllowed == true && !adsRemoved
}

/**
 * The activity's ads: the consent and purchase gate, the request of an ad, and the interstitial
 * and app-open [FullscreenAdController]s (the owner that the ads2 loaders call `Ad`).
 *
 * @param isPurchased the premium purchase state from billing; null while it is unknown.
 */
class AdsController(
    val application: Application,
    lifecycle: Lifecycle,
    isPurchased: Flow<Boolean?>,
) {
    private val scope = lifecycle.coroutineScope

    /** Set by reset(); the next onResult clears it and shows nothing. */
    private var skipNextShow = false

    /** Consent answer of the consent SDK (canRequestAds); null until requestConsent has asked. */
    val consentStatus = MutableStateFlow<Boolean?>(null)

    /**
     * Whether the purchase removed ads. An unknown purchase state counts as unpaid after 5 s; a
     * known one replaces the wait at once.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    val adsRemoved: Flow<Boolean> = isPurchased
        .mapLatest { it ?: run { delay(5000L); false } }
        .distinctUntilChanged()

    /** Consent and purchase together; starts as unknown consent and unpaid. */
    val state: StateFlow<AdsState> = combine(consentStatus, adsRemoved, ::AdsState)
        .stateIn(scope, SharingStarted.Eagerly, AdsState(null, false))

    private val labels = Channel<Int>(Channel.CONFLATED)

    /** Messages (string resources) shown just before a fullscreen ad covers the activity. */
    val label: Flow<Int> = labels.receiveAsFlow()

    // Shared by both fullscreen formats: one ad visible at a time, one load or show at a time,
    // and the cooldown counts from the last close of either.
    private val fullscreenAdVisible = MutableStateFlow(false)
    private val fullscreenMutex = Mutex()
    private val lastFullscreenCloseTimeMs = AtomicLong(0L)

    /** Interstitial: a loaded ad stays usable for 1 hour. */
    val interstitialPolicyLazy: Lazy<FullscreenAdController> = lazy {
        FullscreenAdController(
            1, fullscreenAdVisible, fullscreenMutex, lastFullscreenCloseTimeMs, adsRemoved,
            ::createAdRequest,
        ) { loadInterstitialOnDispatcher(this, it) }
    }

    /** App-open: a loaded ad stays usable for 4 hours. */
    val appOpenPolicyLazy: Lazy<FullscreenAdController> = lazy {
        FullscreenAdController(
            4, fullscreenAdVisible, fullscreenMutex, lastFullscreenCloseTimeMs, adsRemoved,
            ::createAdRequest,
        ) { loadAppOpenAd(it) }
    }

    /**
     * The request for the next ad: none while ads are removed or consent says no, a retry while
     * consent is not known yet; otherwise the SDK is initialized and a request built.
     */
    suspend fun createAdRequest(): RequestResult {
        if (adsRemoved.first()) return RequestResult.Unavailable
        when (consentStatus.value) {
            null -> return RequestResult.Retry
            false -> return RequestResult.Unavailable
            true -> {}
        }
        AdsInitializer.initialize(application)
        return RequestResult.Ready(AdRequest.Builder().build())
    }

    /**
     * Loads an app-open ad on the main thread, with the unit id the ads2 loaders use (as
     * AdLoadCoroutine and BannerAdLoader do); fails with AdLoadException.
     */
    private suspend fun loadAppOpenAd(request: AdRequest): Any? = withContext(Dispatchers.Main) {
        suspendCoroutine { continuation ->
            AppOpenAd.load(application, "CQ7I8GW", request, ServiceClient(continuation))
        }
    }

    /** Loads an app-open ad unless a usable one is cached. */
    suspend fun loadFullscreenAd(maxAttempts: Int, retryIntervalMs: Int) {
        applySettings(this, maxAttempts, retryIntervalMs)
    }

    /**
     * Shows the cached app-open ad when there is a usable one, if the controller's conditions
     * hold when it runs. Returns true only when a show was scheduled.
     */
    fun showFullscreenAd(activity: Activity, cooldownMs: Int): Boolean {
        val controller = appOpenPolicyLazy.value
        if (!controller.isCooldownActive()) return false
        labels.trySend(R.string.ads_label)
        scope.launch { controller.show(activity, cooldownMs) }
        return true
    }

    /** Loads an interstitial ad unless a usable one is cached. */
    fun loadAd(maxAttempts: Int, retryIntervalMs: Int) {
        scope.launch { applySettingsLater(this@AdsController, maxAttempts, retryIntervalMs) }
    }

    /**
     * After a result (a finished dictation), shows the cached interstitial when there is a usable
     * one and [cooldownMs] have passed since the last fullscreen ad closed. Returns true only when
     * a show was scheduled.
     */
    fun onResult(activity: Activity, cooldownMs: Int): Boolean {
        // Exactly one onResult after reset() is skipped.
        if (skipNextShow) {
            skipNextShow = false
            return false
        }
        if (!interstitialPolicyLazy.value.isCooldownActive()) return false
        labels.trySend(R.string.ads_label)
        scope.launch { resumeActivity(this@AdsController, activity, cooldownMs) }
        return true
    }

    /** The next onResult shows nothing. */
    fun reset() {
        skipNextShow = true
    }
}
