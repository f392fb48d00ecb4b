package app.ui

import android.content.SharedPreferences

/** Gives the SharedPreferences that [provider] returns; [kind] only tags the variant. */
class SharedPreferencesProvider(
    private val kind: Int,
    private val provider: () -> Any?,
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences = provider() as SharedPreferences
}
