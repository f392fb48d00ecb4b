package app.nav

import androidx.lifecycle.ViewModel
import app.data.docs.Doc
import app.data.docs.DocPreview
import app.ui.ValueProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The backup dialog's selection (also named NavViewModel): the checked document ids and the
 * dictionary flag, restored from [state] (BackupContentState, saved under "default_state" by
 * DocsStateHandler's initializer through [get]); with none, every document and the dictionary
 * start checked. [events] carries the checked docs and dictionary records when OK is tapped.
 */
class BackupContentViewModel(docs: ArrayList<*>, dict: ArrayList<*>, state: BackupContentState?) :
    ViewModel(), ValueProvider {
    private val docs: List<Doc> = docs.filterIsInstance<Doc>()
    private val dict: List<Any?> = ArrayList(dict)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val selectedDocs = MutableStateFlow<Set<Long>>(
        (state?.selectedDocIds as Set<Long>?) ?: this.docs.mapTo(LinkedHashSet()) { it.id }
    )

    @JvmField
    val dictSelection = MutableStateFlow(state?.dictSelected ?: dict.isNotEmpty())

    /** The rows: each document with its check, and the dictionary's size with its check. */
    @JvmField
    val contentFlow: Flow<Pair<List<DocContent>, DictContent>> = combine(selectedDocs, dictSelection) { ids, dictOn ->
        Pair(
            this.docs.map { DocContent(DocPreview(it.id, it.content, it.title), it.id in ids) },
            DictContent(this.dict.size, dictOn)
        )
    }

    /** Whether anything is checked: the OK button is enabled only then. */
    @JvmField
    val anySelected: Flow<Boolean> = combine(selectedDocs, dictSelection) { ids, dictOn ->
        ids.isNotEmpty() || (dictOn && this.dict.isNotEmpty())
    }

    /** The checked documents (in their order) and the dictionary records (empty when unchecked). */
    @JvmField
    val events = MutableSharedFlow<Pair<List<Doc>, List<Any?>>>(extraBufferCapacity = 1)

    /** Flips the dictionary's check. */
    fun toggleDict() {
        while (true) {
            val value = dictSelection.value
            if (dictSelection.compareAndSet(value, !value)) return
        }
    }

    /** The OK button: sends the checked content on [events]. */
    fun confirm() {
        val ids = selectedDocs.value
        events.tryEmit(Pair(docs.filter { it.id in ids }, if (dictSelection.value) dict else emptyList()))
    }

    /** The state saved for recreation. */
    override fun get(): Any = BackupContentState(selectedDocs.value, dictSelection.value)
}
