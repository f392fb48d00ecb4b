/*
 * Hosts the app's main screen. Before super.onCreate it restores any oversized saved state that
 * onSaveInstanceState wrote to shared preferences, or, on a fresh start, deletes such entries left
 * by processes that are no longer running. It then sets up edge-to-edge drawing for each API level
 * and adds the first DocumentsFragment on a fresh start. It also subscribes to flows for rating,
 * billing, ads, consent, permissions, speech and dictation, passing each value to an extension
 * function. Most getters read through the lazily built ActivityComponent, so that component holds
 * the state these pieces share.
 */
package ru.dravalia.writebyvoice

import adsconfig.AdsComponent
import consent.AdHost
import ads.AppOpenBridge
import ads.BannerPaddingRule
import ads.onAppOpenLifecycleEvent
import ads.sendBannerHeight
import ads.showAppOpenAds
import ads.showBanner
import ads.showInterstitialAds
import ads.updateBannerPadding
import android.app.ActivityManager
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Process
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.content.getSystemService
import androidx.core.view.WindowCompat
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import billing.BillingHost
import app.billing.BillingSource
import app.billing.openPremium
import app.billing.premiumRequests
import billing.BillingState
import billing.onCurrentSession
import billing.onDataRepository
import billing.onSessionId
import billing.showSyncMessage
import com.app.dialog.mDialog
import app.compat.CompatHelper
import compat.ComponentOwner
import compat.Navigator
import compat.RootBackCallback
import consent.ConsentManager
import consent.requestConsent
import controller.AdsController
import controller.onAdsState
import controller.showAdsLabel
import di.ActivityComponent
import dictation.DictationHost
import dictation.DictationModel
import dictation.DictationModelImpl
import dictation.onDictationState
import dictation.showDictationError
import flows.collectIn
import flows.collectWhen
import flows.observeEvents
import insets.applyBannerInsets
import insets.applyContentInsets
import insets.applyInsetsPadding
import insets.doOnApplyInsets
import insets.observeKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import layout.SwitchState
import app.nav.DocumentsFragment
import perms.PermissionRequester
import perms.PermsHost
import perms.handlePermissionRequest
import app.rate.RateHelper
import rate.RateHelperImpl
import app.rate.RateHelperOwner
import rate.showRateDialogIfRequired
import recognition.Recognizer
import screen.ScreenController
import screen.ScreenControllerHost
import speech.SpeechHost
import speech.SpeechState
import speech.TtsViewModel
import speech.showSpeechError
import speech.startSpeech
import speech.showSpeechFailure
import state.SavedStateDelegate
import tech.dravalia.ads.banner.DefaultBannerAdLayout
import voice.RecognizerHost

/**
 * Implements many host interfaces so that the extension functions called in onCreate can reach the
 * component's services through this activity.
 */
class MainActivity : AppCompatActivity(R.layout.activity_main),
    DocumentsFragment.Parent,
    RateHelperOwner,
    BillingHost,
    app.billing.Host,
    ads2.AdHelperOwner,
    AdHost,
    PermsHost,
    ComponentOwner,
    DictationHost,
    RecognizerHost,
    ComponentCallbacks,
    ScreenControllerHost,
    SpeechHost {

    /**
     * Only the id of this SwitchState is read here, by the initial fragment transaction and by
     * fragmentContainerId.
     */
    private val fragmentContainer = SwitchState(R.id.fragment_container, 1)

    /**
     * Built on first access. Every delegating getter below reads through this one instance.
     */
    override val component: ActivityComponent by lazy { ActivityComponent(this) }

    override val screenController: ScreenController by lazy { ScreenController(this) }

    override val adsController: AdsController
        get() = component.adsController

    override val consentManager: ConsentManager
        get() = component.consentManager

    val adsComponent: AdsComponent
        get() = component.adsComponent

    val fragmentContainerId: Int
        get() = fragmentContainer.id

    val navigator: Navigator
        get() = component.navigator

    override val settingsFlow: Lazy<BillingState>
        get() = component.settingsFlow

    override val rateHelper: RateHelper
        get() = component.rateHelper

    override val recordHistory: BillingSource
        get() = component.recordHistory

    /**
     * Returns the same object as adsController, typed as ads2.AdManager for AdHelperOwner.
     */
    override fun getAdHelper(): ads2.AdManager = adsController

    /**
     * Casts the BillingSource from recordHistory. The cast throws ClassCastException if the
     * component returns any other implementation.
     */
    override val billing: app.billing.BillingManager
        get() = recordHistory as app.billing.BillingManager

    val speechState: SpeechState
        get() = component.speechState

    /**
     * Returns the same object as speechState, typed as TtsViewModel.
     */
    override fun getSpeechService(): TtsViewModel = component.speechState

    override val recognizer: Recognizer
        get() = component.recognizer

    override val dictationState: DictationModel
        get() = component.dictationState

    override fun onCreate(savedInstanceState: Bundle?) {
        mDialog.getView(this)
        // In debuggable builds, throws if the saved state registry is already restored before
        // super.onCreate has run.
        if (CompatHelper.isDebuggable(this) && savedStateRegistry.isRestored) {
            throw IllegalStateException("Call fixMemoryLeakOnExit() before super.onCreate()")
        }
        // Registers RootBackCallback only on Android 10 and only when this activity is the task
        // root.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && isTaskRoot) {
            onBackPressedDispatcher.addCallback(RootBackCallback(this))
        }

        val state = component.savedStateDelegate
        // With no saved bundle, spilled entries are kept only for other running processes of this
        // app. Every other entry is removed, including this pid's. For example, with running pids
        // {100, 200} and own pid 200, keys under state[pid100]: survive, while keys under
        // state[pid200]: and state[pid300]: are deleted.
        if (savedInstanceState == null) {
            // remove states saved by processes that are no longer running
            val activityManager = checkNotNull(state.context.getSystemService<ActivityManager>())
            // A null process list becomes empty, so no prefix is active and every saved key is
            // removed.
            val otherPids = (activityManager.runningAppProcesses ?: emptyList())
                .map { it.pid }
                .toSet() - Process.myPid()
            val storage = state.storage
            val activePrefixes = otherPids.map { "tech.dravalia.common.state.SavedStateDelegate.state[pid$it]:" }
            val prefs = storage.prefs
            val savedKeys = prefs.all.keys
                .filterNotNull()
                .filter { it.startsWith("tech.dravalia.common.state.SavedStateDelegate.state") }
            prefs.edit {
                for (key in savedKeys) {
                    if (activePrefixes.any { key.startsWith(it) }) continue
                    remove(key)
                }
            }
        } else {
            // load state from storage
            val stateId = savedInstanceState.getString("tech.dravalia.common.state.SavedStateDelegate.savedStateId")
            if (stateId != null) {
                val store = state.storage
                val savedKey = store.findKey(stateId)
                // If the key or string is missing, savedData stays null and nothing is merged
                // below.
                val savedString = if (savedKey != null) store.prefs.getString(savedKey, null) else null
                val savedData = if (savedString != null) Base64.decode(savedString, Base64.DEFAULT) else null
                // delete cached data
                val cleared = state.storage
                val clearedKey = cleared.findKey(stateId)
                if (clearedKey != null) {
                    cleared.prefs.edit {
                        remove(clearedKey)
                    }
                }
                val savedBundle = savedData?.let {
                    // Reverses onSaveInstanceState: the marshalled bytes are unmarshalled and the
                    // position is rewound to 0 before readBundle can parse them. The parcel is
                    // then recycled.
                    val parcel = Parcel.obtain()
                    parcel.unmarshall(it, 0, it.size)
                    parcel.setDataPosition(0)
                    val bundle = parcel.readBundle(SavedStateDelegate::class.java.classLoader)
                    parcel.recycle()
                    bundle
                }
                if (savedBundle != null) {
                    // Merges the restored keys into the incoming bundle before super.onCreate, so
                    // the restore done there sees them.
                    savedInstanceState.putAll(savedBundle)
                }
            }
        }

        super.onCreate(savedInstanceState)
        // Debug-only checks after super.onCreate: the registry must now be restored, the status
        // bar must already be transparent from the theme, and softInputMode must include
        // adjustResize.
        if (CompatHelper.isDebuggable(this)) {
            if (!savedStateRegistry.isRestored) {
                throw IllegalStateException("Call setupEdgeToEdge() after super.onCreate()")
            }
            if (window.statusBarColor != Color.TRANSPARENT) {
                throw IllegalStateException("Make status bar transparent in xml to avoid color flickering")
            }
            if ((window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) == 0) {
                throw IllegalStateException("Add adjustResize to softInputMode or disable requireAdjustResize")
            }
        }

        // setupEdgeToEdge
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val window = window
        // Dark mode is read from the night bits of uiMode and picks light or dark bar icons below.
        val darkMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val controller = WindowCompat.getInsetsController(getWindow(), CompatHelper.contentView(this))!!
        // Branches run from newest to oldest API. From Q, both bars are transparent. From O, the
        // navigation bar gets a fixed colour chosen by theme. M uses a translucent navigation
        // flag. Older versions use translucent flags, with a transparent status bar only in dark
        // mode.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
                controller.isAppearanceLightStatusBars = !darkMode
                controller.isAppearanceLightNavigationBars = !darkMode
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                window.statusBarColor = Color.TRANSPARENT
                controller.isAppearanceLightStatusBars = !darkMode
                window.navigationBarColor = Color.parseColor(if (!darkMode) "#bbffffff" else "#22000000")
                controller.isAppearanceLightNavigationBars = !darkMode
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                window.statusBarColor = Color.TRANSPARENT
                controller.isAppearanceLightStatusBars = !darkMode
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
            else -> {
                if (darkMode) {
                    window.statusBarColor = Color.TRANSPARENT
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
        }
        // R and newer always draw into the cutout. P and Q use short-edge mode. Older versions
        // leave the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow()?.attributes?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow()?.attributes?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Content padding is recomputed from each insets dispatch, because decorFitsSystemWindows
        // is off and the system no longer pads the content.
        findViewById<View>(android.R.id.content).doOnApplyInsets { view, insets ->
            applyContentInsets(view, insets)
        }

        // Only on a fresh start. After recreation, the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate. commitNow runs the transaction
        // synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager.commitNow {
                val fragment = DocumentsFragment()
                add(fragmentContainer.id, fragment)
                setPrimaryNavigationFragment(fragment)
            }
        }

        // Keyboard observation is tied to the activity lifecycle, with 300L passed as given.
        CompatHelper.contentView(this).observeKeyboard(lifecycle, 300L)

        // rate
        (rateHelper as RateHelperImpl).asyncLimiter.collectWhen(this, Lifecycle.State.RESUMED) {
            showRateDialogIfRequired(it)
        }
        (rateHelper as RateHelperImpl).syncLimiter.collectWhen(this, Lifecycle.State.RESUMED) {
            showRateDialogIfRequired(it)
        }

        // ======================
        settingsFlow.value.sessionId.collectWhen(this, Lifecycle.State.RESUMED) {
            onSessionId(it)
        }
        settingsFlow.value.currentSession.collectIn(this) {
            onCurrentSession(it)
        }
        settingsFlow.value.dataRepository.collectWhen(this, Lifecycle.State.RESUMED) {
            onDataRepository(it)
        }
        settingsFlow.value.syncRepository.collectIn(this) {
            showSyncMessage(it, 10000)
        }
        premiumRequests(this).collectWhen(this, Lifecycle.State.RESUMED) { openPremium() }

        // ======================
        val hasInterstitial = adsComponent.appConfig.contract() != null
        val appOpen = if (adsComponent.appConfig.appOpenUnitId() != null) AppOpenBridge() else null

        // ======================
        // load ads
        lifecycleScope.launch {
            // Consent is requested in lifecycleScope, so the request is cancelled if the activity
            // is destroyed.
            requestConsent()
        }
        adsController.state.collectIn(this) {
            onAdsState(it)
        }
        adsController.label.collectIn(this) {
            showAdsLabel(it)
        }

        // ======================
        // banner
        // ======================
        val bannerAdView: DefaultBannerAdLayout = findViewById(R.id.banner_view)
        // The banner stays hidden until showBanner acts. bannerShown carries each call's result
        // into the next emission.
        bannerAdView.visibility = View.GONE
        var bannerShown = false
        // Collection restarts each time the activity reaches STARTED. Because distinctUntilChanged
        // sits after flowWithLifecycle, an unchanged unit id re-emitted after a restart is
        // dropped.
        adsComponent.appConfig.bannerUnitId()
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged()
            .onEach { bannerShown = showBanner(bannerAdView, it, bannerShown) }
            .launchIn(lifecycleScope)
        // 143 = system bars, ime and display cutout
        bannerAdView.applyInsetsPadding(143, BannerPaddingRule(true))

        // allow to go edge-to-edge under banner
        val contentParent = bannerAdView.parent as ViewGroup
        // The banner's parent receives insets together with the banner, so content can draw under
        // it.
        contentParent.doOnApplyInsets { view, insets ->
            applyBannerInsets(view, insets, bannerAdView)
        }
        // Banner heights reported by sendBannerHeight are deduplicated, applied as padding on the
        // immediate main dispatcher, and collected only while STARTED.
        callbackFlow<Int> { sendBannerHeight(bannerAdView, false) }
            .distinctUntilChanged()
            .onEach { updateBannerPadding(bannerAdView, contentParent, it) }
            .flowOn(Dispatchers.Main.immediate)
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        if (hasInterstitial) {
            if (adsComponent.appConfig.contract() == null) {
                CompatHelper.showDebugError(this, "Provide default interstitial unit id")
            }
            // Interstitial display runs in lifecycleScope and ends when the activity is destroyed.
            lifecycleScope.launch {
                showInterstitialAds()
            }
        }
        if (appOpen != null) {
            if (adsComponent.appConfig.appOpenUnitId() == null) {
                CompatHelper.showDebugError(this, "Provide default app open unit id")
            }
            lifecycleScope.launch {
                // Uses the timeout from this AppOpenBridge; lifecycle events are forwarded
                // separately below.
                showAppOpenAds(appOpen.timeout)
            }
            lifecycle.observeEvents { onAppOpenLifecycleEvent(it) }
        }

        // ======================
        // permissions
        consentManager.dispatchRequest.collectIn(this) {
            // Permission requests from the consent manager are handled with the ACTIVITY
            // requester.
            handlePermissionRequest(it, PermissionRequester.ACTIVITY)
        }

        // ======================
        // speech
        speechState.start.collectIn(this) { startSpeech(it) }
        // Speech start requests, failures and errors are collected for the whole lifecycle handled
        // by collectIn.
        speechState.failures.collectIn(this) { showSpeechFailure(it) }
        speechState.error.collectIn(this) { showSpeechError(it) }

        // ======================
        // dictation
        val requestLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
        (dictationState as DictationModelImpl).result.collectWhen(this, Lifecycle.State.RESUMED) {
            // Launches a permission request for each emitted permission, only while RESUMED. The
            // launcher is registered in onCreate, before STARTED, and its result callback is
            // empty, so the outcome is not handled here.
            requestLauncher.launch(it)
        }
        (dictationState as DictationModelImpl).stateFlow.collectIn(this) { onDictationState(it) }
        (dictationState as DictationModelImpl).errorFlow.collectIn(this) { showDictationError(it) }
    }

    /**
     * After the framework fills outState, measures its marshalled size. If it exceeds
     * maxBundleSize, the whole bundle is moved to shared preferences and only its id is left in
     * outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val state = component.savedStateDelegate
        val stateId = state.stateId
        val parcel = Parcel.obtain()
        // Marshalling into a Parcel gives the byte size the bundle would actually take.
        parcel.writeBundle(outState)
        val bytes = parcel.marshall()
        parcel.recycle()
        // Example: 600,000 bytes against a limit of 500,000 is logged as 585 kb (integer
        // division), then stored on disk.
        if (bytes.size > state.maxBundleSize) {
            Log.d("SavedStateDelegate", "Bundle size is ${bytes.size / 1024} kb, saving to disk")
            // Cleared before writing. If writing fails with OutOfMemoryError, outState stays
            // empty, the data is lost and only a toast is shown.
            outState.clear()
            try {
                val store = state.storage
                val pid = Process.myPid()
                store.prefs.edit {
                    // The key carries this process's pid, which is what onCreate matches against
                    // running processes when it deletes leftover entries.
                    val pidPrefix = "tech.dravalia.common.state.SavedStateDelegate.state[pid$pid]:"
                    putString(pidPrefix + stateId, Base64.encodeToString(bytes, Base64.DEFAULT))
                }
                // This id is what onCreate reads back to find and restore the stored bytes.
                outState.putString("tech.dravalia.common.state.SavedStateDelegate.savedStateId", stateId)
            } catch (t: OutOfMemoryError) {
                // The application context is used for the string and the toast.
                val applicationContext = state.context.applicationContext
                val message = applicationContext.getString(R.string.try_again_later)
                CompatHelper.showToast(applicationContext, message, true)
            }
        }
    }
}
