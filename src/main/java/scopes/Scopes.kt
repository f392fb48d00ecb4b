package scopes

import kotlinx.coroutines.CoroutineScope
import owner.ScopeOwner

object Scopes {
    /** The scope a session of [owner] runs in: the owner's own, so the session ends with it. */
    fun of(owner: ScopeOwner): CoroutineScope = owner
}
