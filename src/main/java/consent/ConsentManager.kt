package consent

import android.os.Bundle
import app.perms.PermsState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The permission requests of the activity (the name is the code's; it asks for runtime
 * permissions, not ad consent). A request (the permissions and a bundle that comes back with the
 * answer) goes out through [dispatchRequest], which the activity hands to its permission
 * workflow; app/perms/AskPermsFragment reports the answer into [permsHandled] and [permsResult].
 */
class ConsentManager : PermsState {
    private val requests = Channel<Pair<Set<String>, Bundle?>>(Channel.UNLIMITED)

    /** Requests in order, each delivered once. */
    val dispatchRequest: Flow<Pair<Set<String>, Bundle?>> = requests.receiveAsFlow()

    /** Set to Unit when the workflow has ended, before [permsResult]. */
    override val permsHandled = MutableStateFlow<Unit?>(null)

    /** Grant state of each requested permission, with the bundle of the request. */
    override val permsResult = MutableStateFlow<Pair<Map<String, Boolean>, Bundle?>?>(null)

    /** Asks for [perms]; [bundle] comes back with the answer. */
    fun request(perms: Collection<String>, bundle: Bundle? = null) {
        requests.trySend(Pair(perms.toSet(), bundle))
    }
}
