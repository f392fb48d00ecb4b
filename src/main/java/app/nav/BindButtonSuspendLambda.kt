package app.nav

import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun bindButton(viewModel: Flow<*>, owner: Lifecycle, lifecycleOwner: Lifecycle.State, button: Button) {
    val c = viewModel.flowWithLifecycle(owner, lifecycleOwner)
    // Each new value cancels the previous button update. Collection pauses below the given state.
    c.collectLatest { button.isEnabled = it as Boolean }
}
