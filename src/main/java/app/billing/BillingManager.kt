package app.billing

import android.app.Activity
import android.content.Context
import android.media.AudioDeviceInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.eventFlow
import androidx.lifecycle.lifecycleScope
import app.events.EventFlow
import app.events.eventFlow
import app.events.post
import app.periods.parseBillingPeriod
import app.purchases.fetchPurchases
import app.results.resultFailure
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
/* Imports of the ad overlay and audio capabilities roles below (R8 names of the ads SDK and ExoPlayer), kept out of the build:
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.C9
import com.google.android.gms.internal.ads.CG
import com.google.android.gms.internal.ads.EH
import com.google.android.gms.internal.ads.Eo
import com.google.android.gms.internal.ads.GH
import com.google.android.gms.internal.ads.HH
import com.google.android.gms.internal.ads.HI
import com.google.android.gms.internal.ads.Hj
import com.google.android.gms.internal.ads.IH
import com.google.android.gms.internal.ads.N7
import com.google.android.gms.internal.ads.O9
import com.google.android.gms.internal.ads.R7
import com.google.android.gms.internal.ads.Rl
import com.google.android.gms.internal.ads.Sj
import com.google.android.gms.internal.ads.Sl
import com.google.android.gms.internal.ads.Uj
import com.google.android.gms.internal.ads.Vl
import com.google.android.gms.internal.ads.WC
import com.google.android.gms.internal.ads.WJ
import com.google.android.gms.internal.ads.Xs
import com.google.android.gms.internal.ads.de
import com.google.android.gms.internal.ads.eI
import com.google.android.gms.internal.ads.gI
import com.google.android.gms.internal.ads.gg
import com.google.android.gms.internal.ads.gt
import com.google.android.gms.internal.ads.hH
import com.google.android.gms.internal.ads.hn
import com.google.android.gms.internal.ads.if_
import com.google.android.gms.internal.ads.lh
import com.google.android.gms.internal.ads.nf
import com.google.android.gms.internal.ads.nw
import com.google.android.gms.internal.ads.qf
import com.google.android.gms.internal.ads.uo
import com.google.android.gms.internal.ads.vi
import com.google.android.gms.internal.ads.wf
import com.google.android.gms.internal.measurement.C1_2
*/
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Connects to Google Play Billing, loads product details and starts purchase flows.
 *
 * The same class also backed an ad overlay launcher and an audio capabilities tracker (R8-merged
 * library code); those roles stay in comments below, out of the build.
 */
@Suppress("UNCHECKED_CAST")
class BillingManager : BillingSource, PurchaseStore {
    /**
     * The field names follow the billing role. The other constructors store unrelated values here,
     * so the casts in the billing accessors only hold for an object built with the billing
     * constructor.
     */
    val productId: Any?
    var scope: Any? = null
    val connectionMutex: Any?
    val billingClient: Any?
    val refreshRequests: Any?
    var purchaseState: Any? = null
    var productInfoEvents: Any? = null
    var enabled: Boolean = false
    var errorEvents: Any? = null
    val launchEvents: Any?

    /* Out of the build: a role of R8-merged library code (no library holds these names).
    constructor() {
        productId = AtomicBoolean()
        scope = null
        connectionMutex = HashMap<Any?, Any?>(16, 1.0f)
        billingClient = HashMap<Any?, Any?>(16, 1.0f)
        refreshRequests = HashMap<Any?, Any?>(16, 1.0f)
        purchaseState = HashMap<Any?, Any?>(16, 1.0f)
        productInfoEvents = null
        enabled = false
        errorEvents = emptyArray<String>()
        launchEvents = C1_2()
    }
    */

    /**
     * Billing role. Offers tagged "debug" are only kept when [enabled] is true.
     */
    constructor(context: Context, lifecycleOwner: LifecycleOwner, productId: String, enabled: Boolean) {
        this.productId = productId
        this.enabled = enabled
        val ownerScope = lifecycleOwner.lifecycleScope
        scope = ownerScope
        connectionMutex = Mutex()
        billingClient = BillingClient.newBuilder(context)
            .setListener { _, _ -> (refreshRequests as Channel<Boolean>).trySend(true) }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // With capacity 1 and DROP_OLDEST, a burst of refresh requests collapses into one pending
        // request, and trySend never fails for lack of room.
        refreshRequests = Channel<Boolean>(1, BufferOverflow.DROP_OLDEST)
        val refreshFlow = (refreshRequests as Channel<Boolean>).receiveAsFlow()
        // The Boolean sent on the channel is ignored; any element triggers one full purchase
        // query. Queries run one after another in the collector.
        val purchaseResults = flow {
            refreshFlow.collect { emit(queryPurchases()) }
        }.stateIn(ownerScope, SharingStarted.Eagerly, null)
        // The value is null until the first query finishes and also after a failed query, so null
        // means unknown rather than not purchased.
        // Each answer is set into one MutableStateFlow (which a test may also set).
        purchaseState = MutableStateFlow<Boolean?>(null)
        purchaseResults
            .map { result ->
                result?.getOrNull()?.any { purchase ->
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED && productId in purchase.products
                }
            }
            .onEach { (purchaseState as MutableStateFlow<Boolean?>).value = it }.launchIn(ownerScope)
        productInfoEvents = eventFlow<ProductInfo>(1, true)
        errorEvents = eventFlow<Unit>(1, false)
        launchEvents = eventFlow<suspend (Activity) -> Unit>(1, true)
        (refreshRequests as Channel<Boolean>).trySend(false)
        // Every ON_RESUME asks for a fresh purchase query. The collection stops with the owner's
        // lifecycle scope.
        lifecycleOwner.lifecycle.eventFlow
            .filter { it == Lifecycle.Event.ON_RESUME }
            .onEach { (refreshRequests as Channel<Boolean>).trySend(true) }
            .launchIn(ownerScope)
    }

    /* Out of the build: the ad overlay (ads SDK) and audio capabilities (ExoPlayer) roles, R8-merged.
    /** Ad overlay role. */
    constructor(
        context: Context,
        webViewFactory: Sl,
        adData: gt,
        versionInfo: D1.a_2,
        adConfig: Xs,
        componentFuture: de,
        adWebView: qf,
        volumeSettings: O9,
        enabled: Boolean,
        overlayDelegate: Eo
    ) {
        productId = context
        scope = webViewFactory
        connectionMutex = adData
        billingClient = versionInfo
        refreshRequests = adConfig
        purchaseState = componentFuture
        productInfoEvents = adWebView
        errorEvents = volumeSettings
        this.enabled = enabled
        launchEvents = overlayDelegate
    }

    /** Audio capabilities role. */
    constructor(context: Context, listener: WC, audioAttributes: CG?, routedDevice: IH?) {
        // The application context is stored so this object does not keep an Activity alive.
        val applicationContext = context.applicationContext
        productId = applicationContext
        launchEvents = listener
        errorEvents = audioAttributes
        productInfoEvents = routedDevice
        // This falls back to the main looper when the calling thread has no looper.
        val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper(), null)
        scope = handler
        connectionMutex = if (nw.a >= 23) GH(this) else null
        billingClient = C1.H_2(8, this)
        val manufacturer = nw.c
        // The surround sound setting is only read for these two manufacturers. On other devices
        // refreshRequests stays null.
        val surroundUri: Uri? = if ("Amazon" == manufacturer || "Xiaomi" == manufacturer) {
            Settings.Global.getUriFor("external_surround_sound_enabled")
        } else {
            null
        }
        refreshRequests = if (surroundUri != null) {
            HH(this, handler, applicationContext.contentResolver, surroundUri)
        } else {
            null
        }
    }
    */

    /**
     * Loads the purchases of both product types, retrying up to three times
     * with a growing delay until both lists are available.
     */
    private suspend fun queryPurchases(): Result<List<Purchase>> {
        if (!ensureConnected()) {
            return resultFailure("Not connected")
        }
        var inapps: List<Purchase>? = null
        var subs: List<Purchase>? = null
        // Only a list that is still missing is fetched again, so a loaded list is kept across
        // attempts. The waits are 1, 2 and 3 seconds, and the last one also runs before the
        // failure is returned.
        for (attempt in 0 until 3) {
            if (inapps == null) {
                inapps = fetchPurchases(billingClient as BillingClient, BillingClient.ProductType.INAPP)
            }
            if (subs == null) {
                subs = fetchPurchases(billingClient as BillingClient, BillingClient.ProductType.SUBS)
            }
            val loadedInapps = inapps
            val loadedSubs = subs
            if (loadedInapps != null && loadedSubs != null) {
                return Result.success(loadedInapps + loadedSubs)
            }
            delay((attempt + 1) * 1000L)
        }
        return resultFailure("Inapps: $inapps, Subs: $subs")
    }

    /**
     * Prepares the purchase flow for a product; a non-null [offerToken]
     * marks a subscription.
     */
    private suspend fun launchPurchase(productId: String, offerToken: String?) {
        // A failed connection, or a product with no details, ends in an error event instead of a
        // launch.
        val flowParams: BillingFlowParams? = if (!ensureConnected()) {
            null
        } else {
            // The product type comes only from whether an offer token is given, so a subscription
            // call without a token would be queried as INAPP.
            val productType = if (offerToken != null) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
            val productDetails = loadProductDetails(listOf(productId), productType)?.firstOrNull()
            if (productDetails != null) {
                val params = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .apply { if (offerToken != null) setOfferToken(offerToken) }
                    .build()
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(params))
                    .build()
            } else {
                null
            }
        }
        if (flowParams == null) {
            errors().post()
        } else {
            // The posted action only runs once some receiver supplies an Activity. It captures the
            // flow params built here.
            purchaseLaunches().post { activity ->
                (billingClient as BillingClient).launchBillingFlow(activity, flowParams)
            }
        }
    }

    /** Loads the details of one product and publishes them, or an error. */
    private suspend fun loadProductInfo(productId: String, productType: String) {
        var info: ProductInfo? = null
        if (ensureConnected()) {
            val details = loadProductDetails(listOf(productId), productType)?.firstOrNull()
            if (details != null) {
                info = if (productType == BillingClient.ProductType.INAPP) {
                    // An INAPP product without one-time offer details throws here, and an unknown
                    // type throws below. Neither path posts an error event.
                    val offer = checkNotNull(details.oneTimePurchaseOfferDetails)
                    InappProductInfo(details.productId, details.name, details.description, offer.formattedPrice)
                } else {
                    check(productType == BillingClient.ProductType.SUBS) { "Wrong product type: $productType" }
                    var offers = details.subscriptionOfferDetails ?: emptyList()
                    if (!enabled) {
                        offers = offers.filter { !it.offerTags.contains("debug") }
                    }
                    // One offer per base plan, preferring offers with more than one pricing phase
                    val subscriptionOffers = offers
                        .groupBy { it.basePlanId }
                        .values
                        .mapNotNull { planOffers ->
                            planOffers.firstOrNull { it.pricingPhases.pricingPhaseList.size > 1 }
                                ?: planOffers.firstOrNull()
                        }
                        .filter { it.pricingPhases.pricingPhaseList.isNotEmpty() }
                        .map { offer ->
                            val phases = offer.pricingPhases.pricingPhaseList
                            // The price and period come from the last phase, the one that repeats.
                            // For phases [free P1W, paid P1M], the result is a P1M offer at the
                            // paid price with a one-week FreeTrial tag.
                            val period = parseBillingPeriod(phases.last().billingPeriod)
                            val tags = buildList<OfferTag> {
                                // A zero first price only counts as a trial when a paid phase
                                // follows it.
                                if (phases.size > 1 && phases.first().priceAmountMicros == 0L) {
                                    add(FreeTrial(parseBillingPeriod(phases.first().billingPeriod)))
                                }
                                if (phases.last().recurrenceMode == ProductDetails.RecurrenceMode.NON_RECURRING) {
                                    add(NonRecurring)
                                }
                            }
                            SubscriptionOffer(offer.offerToken, phases.last().formattedPrice, period, tags)
                        }
                    SubscriptionProductInfo(details.productId, details.name, details.description, subscriptionOffers)
                }
            }
        }
        if (info != null) {
            productInfo().post(info)
        } else {
            errors().post()
        }
    }

    /**
     * This returns null when Play returns no details list. All ids are queried with the same
     * product type.
     */
    private suspend fun loadProductDetails(productIds: List<String>, productType: String): List<ProductDetails>? {
        val client = billingClient as BillingClient
        return withContext(Dispatchers.IO) {
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    productIds.map {
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(it)
                            .setProductType(productType)
                            .build()
                    }
                )
                .build()
            client.queryProductDetails(params).productDetailsList
        }
    }

    override fun productInfo(): EventFlow<ProductInfo> = productInfoEvents as EventFlow<ProductInfo>

    /** What the premium sheet reads the purchases from: this. */
    val store: Any
        get() = this

    /** The product id when it is purchased, else none. */
    override fun purchases(): Flow<List<String>> =
        isPurchased().map { if (it == true) listOf(productId as String) else emptyList() }

    /**
     * Makes sure the billing client is connected, trying up to three times
     * with a ten second timeout and a growing delay between attempts.
     */
    suspend fun ensureConnected(): Boolean = (connectionMutex as Mutex).withLock {
        for (attempt in 0 until 3) {
            // A timeout gives null and is treated like a failed setup.
            val responseCode = withTimeoutOrNull(10_000L) {
                val client = billingClient as BillingClient
                if (client.isReady) {
                    BillingClient.BillingResponseCode.OK
                } else {
                    suspendCancellableCoroutine { continuation ->
                        client.startConnection(object : BillingClientStateListener {
                            override fun onBillingSetupFinished(result: BillingResult) {
                                // The timeout may already have cancelled the continuation when
                                // setup finishes, and this check skips resuming it in that case.
                                if (continuation.isActive) {
                                    continuation.resume(result.responseCode)
                                }
                            }

                            // A disconnect during setup does not resume the wait, so that attempt
                            // ends only at the timeout.
                            override fun onBillingServiceDisconnected() {
                            }
                        })
                    }
                }
            }
            if (responseCode != null && responseCode == BillingClient.BillingResponseCode.OK) {
                return@withLock true
            }
            delay((attempt + 1) * 1000L)
        }
        false
    }

    /**
     * The launch is tied to the lifecycle scope, so a purchase that is still being prepared is
     * dropped if the owner is destroyed.
     */
    override fun buySubscription(subId: String, offerToken: String) {
        (scope as LifecycleCoroutineScope).launch { launchPurchase(subId, offerToken) }
    }

    /* Out of the build: the audio capabilities and ad overlay roles (R8 names of ExoPlayer and the ads SDK).
    fun setRoutedDevice(info: AudioDeviceInfo?) {
        val routedDevice = productInfoEvents as IH?
        if (nw.c(info, routedDevice?.a)) {
            return
        }
        // A null info clears the routed device.
        val newDevice = if (info != null) IH(info) else null
        productInfoEvents = newDevice
        onAudioCapabilitiesChanged(EH.b(productId as Context, errorEvents as CG?, newDevice))
    }

    fun onAudioCapabilitiesChanged(capabilities: EH) {
        // purchaseState holds the last capabilities applied in this role, so a value equal to it
        // is ignored.
        if (enabled && !capabilities.equals(purchaseState as EH?)) {
            purchaseState = capabilities
            val player = (launchEvents as WC).B as eI
            hn.S(player.T === Looper.myLooper())
            if (!capabilities.equals(player.r)) {
                player.r = capabilities
                val rendererListener = player.m
                if (rendererListener != null) {
                    val renderer: HI = rendererListener.B as gI
                    val callback: hH? = synchronized(renderer.A) { renderer.Q }
                    if (callback != null) {
                        (callback as WJ).d()
                    }
                }
            }
        }
    }

    override fun m(overlayFlag: Boolean, context: Context, overlayListener: vi?) {
        var adWebView = productInfoEvents as if_
        val component = uo.a0(purchaseState as i3.b_2) as gg
        val replaceWebView: Boolean
        // If g1 throws, the error is logged and no overlay is started.
        try {
            replaceWebView = adWebView.g1()
        } catch (e: nf) {
            D1.j_2.e("", e)
            return
        }
        val adData = connectionMutex as gt
        val adConfig = refreshRequests as Xs
        val volumeSettings = errorEvents as O9
        val useVolumeSettings = enabled
        if (replaceWebView) {
            try {
                val setting: N7 = R7.D0
                if (z1.r.d.c.a(setting) as Boolean) {
                    val newWebView = (scope as Sl).a(adData.e, null, null)
                    // From here on adWebView refers to the replacement, so the handlers below and
                    // the overlay parcel use the new web view.
                    adWebView = newWebView
                    val rewardHandler = component.l0.h() as Hj
                    newWebView.T0("/reward", C9(4, rewardHandler))
                    val callbackHolder = Vl(0, 0.toByte())
                    (component.m0.h() as Rl).a(newWebView, true, if (useVolumeSettings) volumeSettings else null)
                    newWebView.J().G = lh(callbackHolder, 13, adWebView)
                    newWebView.J().H = wf(adWebView)
                    val adSource = adConfig.s
                    newWebView.P0(adSource.b, adSource.a)
                }
            } catch (e: nf) {
                D1.j_2.e("", e)
                // A failure while replacing the web view also logs and returns without starting
                // the overlay.
                return
            }
        }
        adWebView.f1(true)
        // When enabled is false, the volume-related values are fixed at false and 0.0f, and
        // volumeSettings is never read.
        val muted = if (useVolumeSettings) volumeSettings.c(false) else false
        val deviceFlag = C1.V_2.g(productId as Context)
        val volumeFlag = if (useVolumeSettings) {
            synchronized(volumeSettings) { volumeSettings.b }
        } else {
            false
        }
        val volume = if (useVolumeSettings) volumeSettings.a() else 0.0f
        val configFlagO = adConfig.O
        val configFlagP = adConfig.P
        val overlaySettings = y1.e_2(muted, deviceFlag, volumeFlag, volume, overlayFlag, configFlagO, configFlagP)
        // The listener is notified before the overlay is launched.
        if (overlayListener != null) {
            overlayListener.c()
        }
        val sj = component.k0.h() as Sj
        val orientation = adConfig.Q
        val adSource = adConfig.s
        val sourceB = adSource.b
        val delegate = if (adConfig.i0) launchEvents as Eo else null
        val dataF = adData.f
        val versionInfo = billingClient as D1.a_2
        val configB = adConfig.B
        val sourceA = adSource.a
        l3.b_2.i(
            context,
            AdOverlayInfoParcel(sj, adWebView, orientation, versionInfo, configB, overlaySettings, sourceB, sourceA, dataF, overlayListener, delegate),
            true
        )
    }
    */

    override fun isPurchased(): StateFlow<Boolean?> = purchaseState as StateFlow<Boolean?>

    override fun errors(): EventFlow<Unit> = errorEvents as EventFlow<Unit>

    override fun buyInapp(inappId: String) {
        (scope as LifecycleCoroutineScope).launch { launchPurchase(inappId, null) }
    }

    override fun loadSubscription(subId: String) {
        (scope as LifecycleCoroutineScope).launch { loadProductInfo(subId, BillingClient.ProductType.SUBS) }
    }

    override fun purchaseLaunches(): EventFlow<suspend (Activity) -> Unit> =
        launchEvents as EventFlow<suspend (Activity) -> Unit>
}
