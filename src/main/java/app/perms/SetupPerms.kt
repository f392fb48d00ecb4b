package app.perms

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow

/** Where a finished permission request is reported: first that it was handled, then the grant map and the request's bundle. */
interface PermsState {
    val permsHandled: MutableStateFlow<Unit?>
    val permsResult: MutableStateFlow<Pair<Map<String, Boolean>, Bundle?>?>
}

/** A host (the activity) whose permission state receives the results of AskPermsFragment. */
interface SetupPerms {
    val consentManager: PermsState
}
