/*
 * Builds an AdBannerView over a freshly inflated banner_ads inside a launched MainActivity. It
 * records the house ad's title after each of 12 showNextAd calls, once per default locale, and
 * compares that sequence with AdCatalog's titles in catalog order.
 */
package app.ads

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.lifecycleScope
import ru.dravalia.writebyvoice.R
import ru.dravalia.writebyvoice.launchMain

/** AdBannerView's catalog: the rotation order, and the language-bound entry (AdBannerView's package check) only for its languages. */
@RunWith(RobolectricTestRunner::class)
class HouseAdRulesTest {
    /**
     * The default locale is saved here and restored after each test, because titles changes it for
     * the whole JVM.
     */
    private val locale = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(locale)

    private fun titles(language: String): List<String> {
        Locale.setDefault(Locale(language))
        val activity = launchMain().get()
        // Idling the main looper lets the activity's start work finish before the separate banner
        // is built.
        shadowOf(Looper.getMainLooper()).idle()
        val root = LayoutInflater.from(activity).inflate(R.layout.banner_ads, null) as ViewGroup
        val home = root.findViewById<ViewGroup>(R.id.home_house_ad)
        val view = AdBannerView(activity.lifecycleScope, activity, MutableStateFlow(false), activity.adsController, home)
        return (0 until 12).map {
            view.showNextAd()
            home.findViewById<TextView>(R.id.title).text.toString()
        }
    }

    @Test
    fun rotationFollowsTheCatalogAndSkipsTheLanguageBoundEntryOutsideItsLanguages() {
        val all = AdCatalog.ads.map { RuntimeEnvironment.getApplication().getString((it as AdInfo).titleRes) }
        // The start showed the first entry already; each call shows the next, around the list.
        assertEquals(all.drop(1) + all.take(3), titles("en"))
        val japanese = titles("ja")
        assertFalse("ru.dravalia.vocup" in japanese)
        val others = all - "ru.dravalia.vocup"
        // Outside the entry's languages, the rotation runs over the remaining list and wraps after
        // its end in the same way.
        assertEquals(others.drop(1) + others.take(4), japanese)
    }
}
