package app.lifecycle

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.data.docs.PremiumHelper
import app.di.FragmentComponent

/**
 * The initializer runs only when the fragment's store holds no EditorViewModel, so a later docId
 * is ignored.
 */
class ViewModelHolder(fragment: EditorFragment, docId: Long) : FragmentComponent by FragmentComponent.of(fragment) {
    val viewModel: EditorViewModel = ViewModelProvider(fragment, EditorViewModelFactory(fragment, docId))[EditorViewModel::class.java].also {
        // The view model is closed together with its own scope.
        it.addCloseable(it)
        // Registered on every holder creation, so each new fragment lifecycle notifies the view
        // model.
        fragment.lifecycle.addObserver(it)
    }

    // Both accessors hand out the same component holder.
    override val secondaryComponentHolder: PremiumHelper
        get() = componentHolder
}
