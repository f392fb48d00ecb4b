package app.nav

import app.data.docs.Doc
import app.data.docs.DocPreview
import app.data.docs.DocRepository
import app.data.docs.PremiumHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The documents model of the drawer (PremiumViewModel's state): the docs in their order, the tabs
 * with the active one flagged, and the one-shot events the DocumentsFragment collects.
 */
class DocumentsViewModel(
    val scope: CoroutineScope,
    @JvmField val repository: DocRepository,
    val premiumHelper: PremiumHelper,
) {
    /** Snackbar actions, such as the undo of a delete. */
    @JvmField
    val states = MutableSharedFlow<suspend () -> Unit>(extraBufferCapacity = 1)

    /** A doc with text to delete: the confirm dialog shows its preview. */
    @JvmField
    val addDocEvents = MutableSharedFlow<DocPreview>(extraBufferCapacity = 1)

    /** The Add row was allowed: open the title dialog. */
    @JvmField
    val openAddDocEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Rename: the doc id and its current title. */
    @JvmField
    val openTitleEvents = MutableSharedFlow<Pair<Long, String>>(extraBufferCapacity = 1)

    /** The docs, mapped eagerly so the blank-doc check runs without a subscriber; null at first. */
    val docs: StateFlow<List<Doc>?> =
        repository.observeDocs().map(DocListTransform(this)).stateIn(scope, SharingStarted.Eagerly, null)

    /** The tabs, kept for 5 minutes after the last subscriber goes; null until the docs load. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val tabs: StateFlow<List<Tab>?> =
        combine(docs.filterNotNull(), repository.activeDocFlow as Flow<Long>, TabListCoroutine(this, null) as suspend (List<Doc>, Long) -> List<Tab>)
            .stateIn(scope, SharingStarted.WhileSubscribed(5 * 60 * 1000L), null)
}
