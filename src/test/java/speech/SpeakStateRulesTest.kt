/*
 * Checks StateCombiner's rule for the read-aloud button. Speaking overrides everything else;
 * otherwise the button is Enabled only when there is text and recognition does not block it, and
 * Disabled in every other case.
 */
package speech

import org.junit.Assert.assertEquals
import org.junit.Test

/** The read-aloud button's state from (speaking, blocked by recognition, enabled by text). */
class SpeakStateRulesTest {
    /**
     * Only the three flags vary; the other arguments stay fixed in every case.
     */
    private fun state(speaking: Boolean, blocked: Boolean, enabled: Boolean) =
        StateCombiner(4, null).invoke(speaking, blocked, enabled, null)

    @Test
    fun speakingWinsElseEnabledOnlyWhenEnabledAndNotBlocked() {
        assertEquals(SpeakState.Speaking, state(speaking = true, blocked = true, enabled = false))
        assertEquals(SpeakState.Enabled, state(speaking = false, blocked = false, enabled = true))
        assertEquals(SpeakState.Disabled, state(speaking = false, blocked = true, enabled = true))
        assertEquals(SpeakState.Disabled, state(speaking = false, blocked = false, enabled = false))
    }
}
