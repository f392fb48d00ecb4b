/*
 * Passes each non-null audio session state from the recognizer host back to the session, using
 * collectLatest so a newer state cancels an unfinished handler.
 */
package adloader

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun collectSpeechState(session: SpeechSession) {
    val speechSession: CoroutineScopeLike = session.recognizerHost
    speechSession.audioSessionState.filterNotNull().collectLatest { state ->
        session.onAudioSessionState(state)
    }
}
