package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** The observer of a fragment's view lifecycle owners that hands each to its [Debouncer]. */
class DebounceWrapper(private val debouncer: Debouncer) : Observer<LifecycleOwner?> {
    override fun onChanged(value: LifecycleOwner?) = debouncer.onViewOwner(value)
}
