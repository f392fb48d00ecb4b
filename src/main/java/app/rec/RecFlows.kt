@file:JvmName("RecFlows")

package app.rec

import adloader.SpeechState
import adloader.SpeechStatus
import android.content.ComponentCallbacks
import android.content.Context
import android.media.AudioManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.AppUtils
import app.ui.LifecycleFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

/** A new queue of the workflow's events (the recognized words for the editor). */
fun eventQueue(): Channel<Any?> = Channel(Channel.UNLIMITED)

/** Queues [item] on [queue] without suspending. */
fun post(queue: Channel<Any?>, item: Any?) {
    queue.trySend(item)
}

/** The status of a SpeechSession ([SpeechSession.flow]): null while idle. */
@Suppress("UNCHECKED_CAST")
fun statuses(sessionFlow: Any?): Flow<SpeechStatus?> = (sessionFlow as Flow<SpeechState>).map { it.status }

/** Takes each item of a session's queue ([SpeechSession.stateFlow], [SpeechSession.eventFlow]) into [action] in [lifecycle]'s scope. */
@Suppress("UNCHECKED_CAST")
fun <T> collectIn(queue: Any?, lifecycle: Lifecycle, action: suspend (T) -> Unit): Job =
    lifecycle.coroutineScope.launch { (queue as ReceiveChannel<T>).receiveAsFlow().collect { action(it) } }

/** Like [collectIn], but takes items only while [lifecycle] is at least [state]. */
@Suppress("UNCHECKED_CAST")
fun <T> collectAtState(queue: Any?, lifecycle: Lifecycle, state: Lifecycle.State, action: suspend (T) -> Unit): Job =
    lifecycle.coroutineScope.launch {
        lifecycle.repeatOnLifecycle(state) { (queue as ReceiveChannel<T>).receiveAsFlow().collect { action(it) } }
    }

/** The events of [lifecycle], until it is destroyed. */
fun lifecycleEvents(lifecycle: Lifecycle): Flow<Lifecycle.Event> = callbackFlow(LifecycleFlowCollector(lifecycle))

/** Runs [block] in [scope]. */
fun launch(scope: CoroutineScope, block: suspend (CoroutineScope) -> Unit): Job = scope.launch(block = block)

/**
 * Adds the view-less [fragment] to [host] under [tag], unless one is there already; true when it
 * was added. The caller checks that the state is not saved yet, unless [allowStateLoss].
 */
fun showFragment(host: ComponentCallbacks, fragment: Fragment, tag: String, allowStateLoss: Boolean): Boolean {
    val manager = AppUtils.getFragmentManager(host)
    if (manager.findFragmentByTag(tag) != null) return false
    val transaction = manager.beginTransaction().add(fragment, tag)
    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    return true
}

/** Shows [dialog] as a child of [host]. */
fun showDialog(host: ComponentCallbacks, dialog: DialogFragment) {
    dialog.show(AppUtils.getFragmentManager(host), null)
}

/**
 * While collected (CollectWhenStartedJob: while the screen is started), keeps [host]'s screen on
 * as long as the session listens ([workflowState] not null) and the keep-screen-on setting is on.
 */
suspend fun collectRecState(host: RecHost, settings: CoroutineScopeLike, workflowState: StateFlow<*>) {
    @Suppress("UNCHECKED_CAST")
    val keepScreenOn = (settings as AudioSessionState).keepScreenOnPref as StateFlow<Boolean>
    coroutineScope {
        launch { muteMediaWhileListening(AppUtils.getContext(host as ComponentCallbacks), settings, workflowState) }
        launch { silenceWhileListening(AppUtils.getContext(host as ComponentCallbacks), settings, workflowState) }
        try {
            combine(workflowState, keepScreenOn) { status, keepOn -> status != null && keepOn }
                .distinctUntilChanged()
                .collect { AppUtils.setKeepScreenOn(host as ComponentCallbacks, it) }
        } finally {
            AppUtils.setKeepScreenOn(host as ComponentCallbacks, false)
        }
    }
}

/**
 * Mutes the media stream while the session listens, when the mute-media setting is on (the
 * setting's own switch mutes the same way: SettingsAction case 6); unmutes when listening ends or
 * the screen stops, only what it muted.
 */
private suspend fun muteMediaWhileListening(context: Context, settings: CoroutineScopeLike, workflowState: StateFlow<*>) {
    val audioManager = context.getSystemService(AudioManager::class.java) ?: return
    @Suppress("UNCHECKED_CAST")
    val muteMedia = (settings as AudioSessionState).muteMediaPref as StateFlow<Boolean>
    val media = listOf(AudioManager.STREAM_MUSIC)
    var muted = false
    try {
        workflowState.map { it != null }.distinctUntilChanged().collect { listening ->
            if (listening && muteMedia.value) {
                VolumeHelper.setStreamVolumes(audioManager, media, true, context)
                muted = true
            } else if (!listening && muted) {
                VolumeHelper.setStreamVolumes(audioManager, media, false, context)
                muted = false
            }
        }
    } finally {
        if (muted) VolumeHelper.setStreamVolumes(audioManager, media, false, context)
    }
}

/**
 * With sounds off (settings.disable_sounds), the notification, system and ring streams are muted
 * while the session listens, as app/nav's ViewBinder case 1 does it: only from the normal ringer
 * mode, and restored only if the ringer mode is still the one seen after muting.
 */
private suspend fun silenceWhileListening(context: Context, settings: CoroutineScopeLike, workflowState: StateFlow<*>) {
    val audioManager = context.getSystemService(AudioManager::class.java) ?: return
    @Suppress("UNCHECKED_CAST")
    val disableSounds = (settings as AudioSessionState).disableSoundsPref as StateFlow<Boolean>
    val streams = listOf(AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_RING)
    var mutedMode: Int? = null
    fun restore() {
        if (mutedMode != null && audioManager.ringerMode == mutedMode) VolumeHelper.setStreamVolumes(audioManager, streams, false, context)
        mutedMode = null
    }
    try {
        workflowState.map { it != null }.distinctUntilChanged().collect { listening ->
            if (listening && disableSounds.value && audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                VolumeHelper.setStreamVolumes(audioManager, streams, true, context)
                mutedMode = audioManager.ringerMode
            } else if (!listening) {
                restore()
            }
        }
    } finally {
        restore()
    }
}
