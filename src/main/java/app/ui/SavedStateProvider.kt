package app.ui

/**
 * An object whose state is saved with its screen: [saveState] gives the value to keep (a
 * Parcelable, or null for nothing). As a [ValueProvider] it is what StateProvider puts under
 * "default_state" in the saved bundle.
 */
interface SavedStateProvider : ValueProvider {
    fun saveState(): Any?

    override fun get(): Any? = saveState()
}
