/*
 * Casts the activity to Host, calls edit on its dataStore with BooleanPreference, then suspends
 * for one second.
 */
package app.billing

import androidx.appcompat.app.AppCompatActivity
import app.prefs.edit
import kotlinx.coroutines.delay

internal class DelayedShowTask(
    private val activity: AppCompatActivity
) {
    suspend operator fun invoke() {
        (activity as Host).dataStore.edit(BooleanPreference)
        delay(1000)
    }
}
