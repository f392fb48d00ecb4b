package app.rec

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The standard (system recognizer screen) mode's state: [state] is true while PromptFragment is
 * showing, so the mic button starts nothing meanwhile.
 */
class StandardRecorder {
    @JvmField
    val state = MutableStateFlow(false)

    /** The same state, as PromptFragment names it. */
    val active: MutableStateFlow<Boolean>
        get() = state
}
