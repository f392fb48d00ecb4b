package app.binding

import androidx.savedstate.SavedStateRegistry

/**
 * A value kept in the saved state under [key]: LifecycleCallbacks reads it back from [source]
 * once the registry is restored (at most once, [loaded]), and app/prefs/StateSaver saves it under
 * the same key.
 */
class ViewModelBinding(
    @JvmField val source: SavedStateRegistry,
    @JvmField val key: String,
    @JvmField var value: Any?,
) {
    @JvmField
    var loaded = false
}
