/*
 * Checks that the theme starts as System, and that ThemeOption.setting, reading the default
 * preferences file (the package name plus "_preferences"), turns a stored Dark choice into
 * MODE_NIGHT_YES.
 */
package app.adapters

import androidx.appcompat.app.AppCompatDelegate
import app.data.docs.SettingsStore
import app.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The theme setting of the application's SettingsStore. */
@RunWith(RobolectricTestRunner::class)
class ThemeSettingTest {
    @Test
    fun aChosenThemeIsAppliedAgainAtTheNextStart() {
        val app = RuntimeEnvironment.getApplication()
        val settings = AppComponent.get(app).syncRepository as SettingsStore
        assertEquals(ThemeOption.System, settings.theme.value)

        settings.theme.value = ThemeOption.Dark
        // Resetting the night mode first means the assertion can pass only through the setting
        // call below.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        ThemeOption.setting(app.getSharedPreferences(app.packageName + "_preferences", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
