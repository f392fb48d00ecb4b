package app.perms

import android.os.Bundle
import consent.ConsentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

/**
 * A screen's way into the activity's permission workflow ([ConsentManager]: handlePermissionRequest,
 * AskPermsFragment, PermsResultHandler). [request] asks for permissions with a bundle that comes
 * back with the answer; [results] gives each answer (the grant map and that bundle) once: a result
 * is taken out of the manager when it is collected, so one that came while nobody collected waits.
 */
class PermissionRequester(private val manager: ConsentManager) {
    val results: Flow<Pair<Map<String, Boolean>, Bundle?>> =
        manager.permsResult.filterNotNull().onEach { manager.permsResult.compareAndSet(it, null) }

    fun request(perms: Collection<String>, arguments: Bundle?) {
        manager.request(perms, arguments)
    }
}
