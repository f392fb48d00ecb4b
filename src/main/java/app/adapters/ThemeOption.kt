package app.adapters

import androidx.appcompat.app.AppCompatDelegate
import ru.dravalia.writebyvoice.R

/** The app's theme choices, in the order ThemeSelectDialog lists them (stored by ordinal). */
enum class ThemeOption(val titleRes: Int, private val nightMode: Int) {
    System(R.string.theme_system, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    Light(R.string.theme_light, AppCompatDelegate.MODE_NIGHT_NO),
    Dark(R.string.theme_dark, AppCompatDelegate.MODE_NIGHT_YES);

    /** Applies the theme to the whole app at once. */
    fun apply() = AppCompatDelegate.setDefaultNightMode(nightMode)
}
