package ads2

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import com.google.android.gms.ads.MobileAds
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object AdsInitializer {
    suspend fun initialize(application: Application) {
        // The mutex lets only one initialization run at a time.
        initMutex.lock()
        try {
            if (initialized) {
                // Skip when the SDK already reports an initialization status
                val status = runCatching({ MobileAds.getInitializationStatus() }).getOrNull()
                if (status != null) {
                    return
                }
            }
            withContext(Dispatchers.Main, {
                // On completion the SDK counts as initialized and app audio of ads is muted.
                suspendCoroutine { c -> MobileAds.initialize(application) { initialized = true; MobileAds.setAppMuted(true); c.resume(Unit) } }
            })
        } finally {
            initMutex.unlock()
        }
    }
    var initialized: Boolean = false
    val initMutex: Mutex
        = Mutex()
}
