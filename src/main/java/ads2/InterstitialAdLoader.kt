package ads2

import android.content.Context
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until LoadCallback resumes the continuation.
 */
suspend fun loadInterstitialAd(context: Context, adUnitId: String, adRequest: s1.d_2): Any? = suspendCoroutine { continuation ->
    E1.a_2.a(context, adUnitId, adRequest, LoadCallback(continuation))
}
