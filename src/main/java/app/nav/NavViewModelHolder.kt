package app.nav

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.AppComponent

/**
 * DocumentsFragment's model as the fragment reads it (requireViewModel()): the drawer's
 * [documents] model and the app component [appGraph]. Both live in a view model of the fragment,
 * so a configuration change keeps them. PremiumViewModel holds the same pair (state, delegate)
 * together with the app component's other members, and takes this place once those exist.
 */
class NavViewModelHolder(fragment: Fragment) {
    // Fragment 1.3.6 gives no default creation extras, so the Application is passed here.
    private val model = ViewModelProvider(
        fragment.viewModelStore,
        factory,
        MutableCreationExtras().apply { set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, fragment.requireActivity().application) },
    )[DocumentsModel::class.java]

    @JvmField
    val documents: DocumentsViewModel = model.documents

    @JvmField
    val appGraph: AppComponent = model.appGraph

    /** The documents model over the app's repository, started in this view model's scope. */
    class DocumentsModel(app: Application) : ViewModel() {
        val appGraph: AppComponent = AppComponent.get(app)
        val documents = DocumentsViewModel(viewModelScope, appGraph.dataRepository, appGraph.premiumHelper)
    }

    private companion object {
        // As DelegateLambda's initializer: without the Application in the extras no view model is
        // built.
        val factory = viewModelFactory {
            initializer { DocumentsModel(checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])) }
        }
    }
}
