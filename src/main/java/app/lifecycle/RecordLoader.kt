package app.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class RecordLoader(private val owner: ReaderViewModel) {
    suspend fun load() {
        // Only the first emission is used; a null doc skips the work.
        owner.repo.observeDoc(owner.sessionId).first()?.let {
            val recordSink = owner.shownPrefs
            com.google.android.gms.internal.play_billing.C_2.l(
                recordSink,
                withContext(Dispatchers.Default) { DocInfoComputer(it).run() },
            )
        }
    }
}
