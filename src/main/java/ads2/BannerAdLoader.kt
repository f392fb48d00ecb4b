/*
 * Suspends the caller while a banner load starts with a ServiceClient that holds the continuation;
 * the caller receives whatever value that continuation is later resumed with.
 */
package ads2

import android.content.Context
import com.google.android.gms.internal.ads.R7
import com.google.android.gms.internal.ads.o8
import com.google.android.gms.internal.ads.s6
import kotlin.coroutines.suspendCoroutine

suspend fun loadBannerAd(context: Context, adUnitId: String, adRequest: s1.d_2): Any? = suspendCoroutine { continuation ->
    val callback = ServiceClient(continuation)
    V1.B_2.i(context, "Context cannot be null.")
    V1.B_2.i(adUnitId, "adUnitId cannot be null.")
    V1.B_2.i(adRequest, "AdRequest cannot be null.")
    V1.B_2.c("#008 Must be called on the main UI thread.")
    R7.a(context)
    // Both lookups must be true, and each result is cast to Boolean, so a non-Boolean value throws
    // ClassCastException; otherwise the else branch passes adRequest.a, not the whole request.
    if (o8.d.t() as Boolean && z1.r.d.c.a(R7.T9) as Boolean) {
        // Work passed to execute may run later, so the caller stays suspended until the callback
        // resumes it.
        D1.c_2.b.execute(E1.c_2(context, adUnitId, adRequest, callback, 15))
    } else {
        s6(context, adUnitId, adRequest.a, 3, callback).a()
    }
}
