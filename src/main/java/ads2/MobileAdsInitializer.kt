/*
 * Suspends until a shared manager reports that initialization is done, using an
 * InitCompletionListener that wraps the continuation. Under the manager's first lock, a call
 * either joins a run already in progress, gets the current status at once, or marks a new run as
 * started. Only the call that starts the run goes on to configure the manager and choose where
 * setup runs.
 */
package ads2

import android.content.Context
import android.os.RemoteException
import com.google.android.gms.internal.ads.R7
import com.google.android.gms.internal.ads.Tm
import com.google.android.gms.internal.ads.Ya
import com.google.android.gms.internal.ads.o8
import java.util.ArrayList
import kotlin.coroutines.suspendCoroutine
import z1.B0_2
import z1.a0_2

suspend fun initializeMobileAds(context: Context) {
    suspendCoroutine<Any?> { continuation ->
        val listener = InitCompletionListener(continuation)
        val manager = B0_2.f()
        synchronized(manager.a, {
            // Initialization already running: wait for it to finish
            if (manager.b) {
                (manager.e as ArrayList<Any?>).add(listener)
                // This leaves only the lambda; the caller stays suspended until the queued
                // listener resumes the continuation.
                return@suspendCoroutine
            }
            // Already initialized: report the current status right away
            if (manager.c) {
                // The listener may resume the continuation inside the block, which
                // suspendCoroutine allows.
                listener.a(manager.d())
                return@suspendCoroutine
            }
            // Setting the flag while still holding the lock makes any concurrent call queue its
            // listener instead of starting a second run.
            manager.b = true
            (manager.e as ArrayList<Any?>).add(listener)
        })
        if (context == null) {
            throw IllegalArgumentException("Context cannot be null.")
        }
        synchronized(manager.d, {
            try {
                manager.a(context)
                (manager.f as a0_2).S0(Tm(1, manager))
                (manager.f as a0_2).U2(Ya())
            } catch (e: RemoteException) {
                // The exception is passed to D1.j_2.h with a message, and setup still continues
                // with the dispatch below.
                D1.j_2.h("MobileAdsSettingManager initialization failed", e)
            }
            R7.a(context)
            // The first pair wins when true, and the second pair is checked only otherwise; both
            // share the R7.S9 lookup, and if neither holds, manager.p runs before the lock is
            // released.
            if (o8.a.t() as Boolean && z1.r.d.c.a(R7.S9) as Boolean) {
                D1.j_2.b("Initializing on bg thread")
                D1.c_2.a.execute(o2.n_2(manager, 4, context))
            } else if (o8.b.t() as Boolean && z1.r.d.c.a(R7.S9) as Boolean) {
                D1.c_2.b.execute(y0.d_2(manager, context, 4, false))
            } else {
                D1.j_2.b("Initializing on calling thread")
                manager.p(context)
            }
        })
    }
}
