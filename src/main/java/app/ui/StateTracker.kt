package app.ui

/**
 * Whether a fragment's enter transition waits for its first state: whoever adds the fragment
 * calls postponeEnterTransition() and sets [postponed]; the fragment's [Debouncer] starts the
 * transition once the state is shown and clears it.
 */
class StateTracker(@JvmField val kind: Int) {
    @JvmField
    var postponed: Boolean = false
}
