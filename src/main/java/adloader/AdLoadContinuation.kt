package adloader

import app.rec.AdLoadException
import com.google.android.gms.internal.ads.ak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

internal suspend fun loadAd(
    index: Int?,
    adLoader: ak,
    session: SpeechSession
) {
    // index is a delay in milliseconds; null starts at once.
    if (index != null) {
        delay(index.toLong())
    }
    try {
        callbackFlow {
            adLoader.setListener { event -> trySend(event) }
            awaitClose()
        }
            .flowOn(Dispatchers.Main)
            .collect { event -> session.onAdEvent(event) }
        // A result without an error marks a successful load.
        session.adLoadState.value = AdLoadResult(null)
    } catch (e: AdLoadException) {
        // Only AdLoadException is recorded; any other exception propagates.
        session.adLoadState.value = AdLoadResult(e)
    }
}
