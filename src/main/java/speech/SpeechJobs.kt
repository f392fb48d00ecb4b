@file:JvmName("SpeechJobs")
@file:OptIn(ExperimentalCoroutinesApi::class)

package speech

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

// The coroutines that TtsViewModel starts in its lifecycle scope.

/** Runs the speak loop while the lifecycle is at least STARTED. */
fun launchSpeakLoop(vm: TtsViewModel, lifecycle: Lifecycle): Job =
    vm.scope.launch { awaitStartedState(lifecycle, vm) }

/** Turns the engines' utterance errors into SpeakCode failures. */
fun launchErrorCollector(vm: TtsViewModel): Job = vm.scope.launch { collectSpeechQueue(vm) }

/** Creates the engine; the job ends once the engine is published or its failure signalled. */
fun launchInit(vm: TtsViewModel): Job = vm.scope.launch { initTextToSpeech(this, vm) }

/**
 * True while requests wait in the queue or the engine has utterances pending, false before the
 * first value.
 */
fun speakingState(vm: TtsViewModel): StateFlow<Boolean> =
    vm.speakRequests
        .map { it.isNotEmpty() }
        .distinctUntilChanged()
        .transformLatest { ready -> toggleSpeechReady(vm, ready, this) }
        .stateIn(vm.scope, SharingStarted.Eagerly, false)

/** The engine lives as long as the lifecycle: it is shut down when the lifecycle is destroyed. */
fun closeOnDestroy(vm: TtsViewModel, lifecycle: Lifecycle) {
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            synchronized(vm.lock) {
                vm.engine.value?.close()
                vm.engine.value = null
            }
        }
    })
}

/** A channel of signals to the activity; one not yet collected is replaced by the next. */
fun <T> eventChannel(): Channel<T> = Channel(Channel.CONFLATED)
