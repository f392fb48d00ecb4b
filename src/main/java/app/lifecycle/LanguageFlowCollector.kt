package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.rec.LanguageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class LanguageFlowCollector(
    private val source: Flow<LanguageInfo?>,
    private val lifecycle: Lifecycle,
    private val minActiveState: Lifecycle.State,
    private val owner: AdSession,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collects only while the lifecycle is at least minActiveState. collectLatest cancels an
     * unfinished bar update when newer info arrives.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        source.flowWithLifecycle(lifecycle, minActiveState).collectLatest(LanguageBarUpdater(owner))
    }
}
