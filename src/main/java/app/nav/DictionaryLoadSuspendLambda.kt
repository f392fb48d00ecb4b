package app.nav

import app.sync.DictSyncCoroutine
import app.ui.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun loadDictionary(host: PromptHost, records: List<*>, dict: List<*>) {
    val hostOwner = host.V ?: host.p()
    val manager = (hostOwner as BackupContentHost).getBackupHolder().manager.current()
    // With no current manager nothing syncs, but p0 still runs.
    if (manager != null) {
        val mode = host.mode
        val task = DictSyncCoroutine(mode, manager, records, dict, null)
        (manager.scope as CoroutineScope).launch(i4.H_2.b, block = task)
        AppUtils.sTypedValue
    }
    host.p0(true, false)
}
