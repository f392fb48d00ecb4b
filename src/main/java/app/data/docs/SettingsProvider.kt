package app.data.docs

/**
 * The app's settings as the application component hands them out (AppComponent.syncRepository).
 * Its one implementation is [SettingsStore]; the editor and the settings screen cast to it to
 * reach the single settings.
 */
interface SettingsProvider
