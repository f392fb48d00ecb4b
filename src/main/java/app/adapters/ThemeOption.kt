package app.adapters

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import app.data.docs.PreferenceState
import ru.dravalia.writebyvoice.R

/** The app's theme choices, in the order ThemeSelectDialog lists them (stored by ordinal). */
enum class ThemeOption(val titleRes: Int, private val nightMode: Int) {
    System(R.string.theme_system, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    Light(R.string.theme_light, AppCompatDelegate.MODE_NIGHT_NO),
    Dark(R.string.theme_dark, AppCompatDelegate.MODE_NIGHT_YES);

    /** Applies the theme to the whole app at once. */
    fun apply() = AppCompatDelegate.setDefaultNightMode(nightMode)

    companion object {
        /** The theme setting, stored by ordinal under "settings.theme"; a change applies at once. */
        @JvmStatic
        fun setting(prefs: SharedPreferences): PreferenceState<ThemeOption> =
            PreferenceState(prefs, "settings.theme", { System }, { entries[it as Int] }, { it.ordinal }, { it.apply() })
    }
}
