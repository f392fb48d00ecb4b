package ads

import ads2.AdOpenParams
import ads2.StartedAdLauncher
import ads2.applySettings
import ads2.applySettingsLater
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import consent.AdHost
import kotlinx.coroutines.launch

/** App-open ads: [timeout] is how long after a start the next app-open ad is loaded (AdOpenParams). */
class AppOpenBridge(val params: AdOpenParams = AdOpenParams()) {
    val timeout: Int?
        get() = params.autoLoadOnStartInMs
}

/**
 * Interstitial ads: each time the activity starts, loads an interstitial unless a usable one is
 * cached (2 attempts, 5 s apart). They are shown after results, by adsController.onResult.
 */
suspend fun <T> T.showInterstitialAds() where T : ComponentActivity, T : AdHost {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        applySettingsLater(adsController, 2, 5000)
    }
}

/**
 * App-open ads: each time the app comes to the foreground, the cached app-open ad is shown once
 * the activity is resumed; [timeout] ms later the next one is loaded (StartedAdLauncher).
 */
suspend fun <T> T.showAppOpenAds(timeout: Int?) where T : ComponentActivity, T : AdHost {
    StartedAdLauncher(this, timeout).run()
}

/**
 * When the activity stops, an app-open ad is loaded in the background if none is cached (1
 * attempt), so that one is ready when the app comes back to the foreground.
 */
fun <T> T.onAppOpenLifecycleEvent(event: Lifecycle.Event) where T : ComponentActivity, T : AdHost {
    if (event == Lifecycle.Event.ON_STOP) {
        lifecycleScope.launch { applySettings(adsController, 1, 0) }
    }
}
