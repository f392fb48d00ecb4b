package banner

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.CoroutineScope

/** The banner follows the activity: resumed with it, paused with it, destroyed with it. */
@Suppress("FunctionName")
fun BannerAdLifecycle(activity: ComponentActivity, admob: AdView): suspend CoroutineScope.() -> Unit = {
    activity.lifecycle.eventFlow.collect { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> admob.resume()
            Lifecycle.Event.ON_PAUSE -> admob.pause()
            Lifecycle.Event.ON_DESTROY -> admob.destroy()
            else -> Unit
        }
    }
}
