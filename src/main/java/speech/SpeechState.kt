package speech

import kotlinx.coroutines.flow.Flow

/**
 * What the activity hears from the text-to-speech service (TtsViewModel implements it).
 * [start] ticks each time start() launches the engine's setup, [failures] carries the failures of
 * speaking and stopping, and [error] ticks when the engine could not be started.
 */
interface SpeechState {
    val start: Flow<Unit>
    val failures: Flow<SpeechCommand>
    val error: Flow<Unit>
}
