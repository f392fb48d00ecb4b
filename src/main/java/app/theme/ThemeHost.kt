package app.theme

import app.data.docs.SettingsStore

/** A host of ThemeSelectDialog (the settings screen): the settings that hold the theme. */
interface ThemeHost {
    val settings: SettingsStore
}
