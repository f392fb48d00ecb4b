package app.rec

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The standard (system recognizer screen) mode's state: [promptShowing] is true while PromptFragment
 * is showing, so the mic button starts nothing meanwhile.
 */
class StandardRecorder {
    @JvmField
    val promptShowing = MutableStateFlow(false)
}
