package ads2

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import z1.B0_2

object AdsInitializer {
    suspend fun initialize(application: Application) {
        // The mutex lets only one initialization run at a time.
        initMutex.lock()
        try {
            if (initialized) {
                // Skip when the SDK already reports an initialization status
                val status = runCatching({ B0_2.f().d() }).getOrNull()
                if (status != null) {
                    return
                }
            }
            withContext(Dispatchers.Main, {
                initializeMobileAds(application)
            })
        } finally {
            initMutex.unlock()
        }
    }
    var initialized: Boolean = false
    val initMutex: Mutex
        = Mutex()
}
