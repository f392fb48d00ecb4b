package owner

import kotlinx.coroutines.CoroutineScope

/** What owns a speech session: the scope it runs in (the editor view model's viewModelScope). */
typealias ScopeOwner = CoroutineScope
