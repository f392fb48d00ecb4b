package app.adapters

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import app.data.docs.OrdinalConverter
import app.data.docs.PreferencesProvider
import app.lifecycle.ProviderLambda
import app.ui.DelegatingMutableState
import app.ui.FlowDelegates
import app.ui.PreferenceDelegates
import ru.dravalia.writebyvoice.R

/** The app's theme choices, in the order ThemeSelectDialog lists them (stored by ordinal). */
enum class ThemeOption(val titleRes: Int, private val nightMode: Int) {
    System(R.string.theme_system, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    Light(R.string.theme_light, AppCompatDelegate.MODE_NIGHT_NO),
    Dark(R.string.theme_dark, AppCompatDelegate.MODE_NIGHT_YES);

    /** Applies the theme to the whole app at once. */
    fun apply() = AppCompatDelegate.setDefaultNightMode(nightMode)

    companion object {
        /**
         * The theme setting on the preference layer: "settings.theme" holds the ordinal (System
         * while none is stored). The stored theme is applied now, and a changed value when set.
         */
        @JvmStatic
        fun setting(prefs: SharedPreferences): DelegatingMutableState {
            val stored = FlowDelegates.lazyValue(
                PreferenceDelegates.createDelegate(
                    PreferencesProvider(prefs, 2), "settings.theme", ProviderLambda(9, null),
                    { entries[(it as Number).toInt()] }, OrdinalConverter.toOrdinal, false,
                )
            )
            (stored.value as ThemeOption).apply()
            return FlowDelegates.flowOf(stored) { (it as ThemeOption).apply() }
        }
    }
}
