package perms

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.perms.PermsResultHandler
import kotlinx.coroutines.launch

/**
 * Runs one permission request (the permissions and the bundle handed back with the result)
 * through the app's workflow: once resumed, AskPermsFragment asks the system, and the grant map
 * reaches the activity's PermsState.
 */
fun AppCompatActivity.handlePermissionRequest(request: Pair<Set<String>, Bundle?>, requester: PermissionRequester) {
    lifecycleScope.launch {
        PermsResultHandler(this@handlePermissionRequest, requester::showNoPermsDialog)(request)
    }
}
