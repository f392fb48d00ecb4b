package dictation

import adloader.SpeechErrorKind
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Permission requests and errors are queued until the activity collects them (requests only while
 * it is resumed), so none is lost while it is in the background; each is delivered once. The state
 * keeps only its latest value.
 */
class DictationModelImpl : DictationModel {
    private val permissionRequests = Channel<String>(Channel.UNLIMITED)
    private val errors = Channel<SpeechErrorKind>(Channel.UNLIMITED)
    private val state = MutableStateFlow(DictationState.IDLE)

    /** The permissions to request from the system, one at a time. */
    val result: Flow<String> = permissionRequests.receiveAsFlow()

    val stateFlow: StateFlow<DictationState> = state.asStateFlow()

    val errorFlow: Flow<SpeechErrorKind> = errors.receiveAsFlow()

    override fun requestPermission(permission: String) {
        permissionRequests.trySend(permission)
    }

    override fun setState(state: DictationState) {
        this.state.value = state
    }

    override fun reportError(kind: SpeechErrorKind) {
        errors.trySend(kind)
    }
}
