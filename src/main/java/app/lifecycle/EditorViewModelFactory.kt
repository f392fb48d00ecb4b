package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Builds the [EditorViewModel] of one document with its SavedStateHandle from the fragment's
 * saved state registry (fragment 1.3.6 gives no creation extras to build one from).
 */
class EditorViewModelFactory(private val fragment: Fragment, private val docId: Long) :
    AbstractSavedStateViewModelFactory(fragment, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        EditorViewModel(fragment.requireActivity().application, docId, handle) as T
}
