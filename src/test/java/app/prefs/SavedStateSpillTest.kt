/*
 * Checks how oversized saved state is spilled into the app's default preferences. The first test
 * registers a 100 000-byte provider and recreates the activity. It then checks that the bytes come
 * back, that a key under the state prefix with a "[pid" part was written during the save, and that
 * no such key remains afterwards. The second test seeds two entries: one for a pid the shadow
 * ActivityManager lists as running, one for a pid it does not. It expects a cold start to keep
 * only the first.
 */
package app.prefs

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.dravalia.writebyvoice.launchMain

/** A saved state larger than the limit goes to the preferences and comes back after recreation. */
@RunWith(RobolectricTestRunner::class)
class SavedStateSpillTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The default preferences file, named after the package.
     */
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
    private val statePrefix = "tech.dravalia.common.state.SavedStateDelegate.state"

    /**
     * Keys left in the preferences under the state prefix, whatever process they belong to.
     */
    private fun spilledKeys() = prefs.all.keys.filter { it.startsWith(statePrefix) }

    @Test
    fun oversizedStateSurvivesRecreationAndItsEntryIsRemoved() {
        val controller = launchMain()
        controller.get().savedStateRegistry.registerSavedStateProvider("test.big") {
            // 100 000 bytes: more than the limit, so this provider's state is spilled.
            Bundle().apply { putByteArray("data", ByteArray(100_000) { it.toByte() }) }
        }
        val keysWhileSaved = mutableListOf<String>()
        // Held here: the preferences keep their listeners weakly.
        val listener = android.content.SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key != null) keysWhileSaved += key }
        prefs.registerOnSharedPreferenceChangeListener(listener)

        controller.recreate()
        // Runs the posted work of the recreation, so the restore has happened before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Null, and so a failure here, if the provider's bundle did not come back.
        val restored = controller.get().savedStateRegistry.consumeRestoredStateForKey("test.big")!!
        assertEquals(100_000, restored.getByteArray("data")!!.size)
        // The recorded keys are the failure message, so a failure shows what was written.
        assertTrue(keysWhileSaved.toString(), keysWhileSaved.any { it.startsWith("$statePrefix[pid") })
        // Reading the spilled state back also removes its entry.
        assertEquals(emptyList<String>(), spilledKeys())
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    @Test
    fun coldStartRemovesEntriesOfProcessesThatNoLongerRun() {
        // A running process of this app under the pid 4242; pid 9999 is not listed.
        val running = ActivityManager.RunningAppProcessInfo(app.packageName + ":other", 4242, null)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(running))
        prefs.edit()
            .putString("$statePrefix[pid4242]:a", "kept")
            .putString("$statePrefix[pid9999]:b", "gone")
            .commit()

        launchMain()

        assertEquals(listOf("$statePrefix[pid4242]:a"), spilledKeys())
    }
}
