package state

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PreferenceKeyFinder
import app.prefs.SessionConfig
import ru.dravalia.writebyvoice.MainActivity

/**
 * Where MainActivity spills an oversized saved state: [SessionConfig] (its random id and the size
 * limit) and its store, a [PreferenceKeyFinder] over the preferences that hold the spilled bundles.
 */
class SavedStateDelegate(val config: SessionConfig) {

    constructor(activity: MainActivity, prefs: SharedPreferences) : this(SessionConfig(activity, prefs))

    val context: Context
        get() = config.activity

    val storage: PreferenceKeyFinder
        get() = config.store.value as PreferenceKeyFinder

    /** The id the spilled bundle is stored under, new for each activity instance. */
    val stateId: String
        get() = config.sessionId

    /** Bundles whose parcel is larger than this many bytes are spilled. */
    val maxBundleSize: Int
        get() = config.bufferSize
}
