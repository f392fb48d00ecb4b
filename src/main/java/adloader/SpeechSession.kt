package adloader

import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.speech.SpeechRecognizer

/* R8-merged roles of foreign libraries (ads app-open overlay, profileinstaller): their imports
import androidx.profileinstaller.ProfileVersion

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.Eo
import com.google.android.gms.internal.ads.O9
import com.google.android.gms.internal.ads.Sj
import com.google.android.gms.internal.ads.Uj
import com.google.android.gms.internal.ads.Xs
import com.google.android.gms.internal.ads.Yf
import com.google.android.gms.internal.ads.ak
import com.google.android.gms.internal.ads.de
import com.google.android.gms.internal.ads.gt
import com.google.android.gms.internal.ads.if_
import com.google.android.gms.internal.ads.qf
import com.google.android.gms.internal.ads.uo
import com.google.android.gms.internal.ads.vi
import com.google.android.gms.internal.play_billing.C_2
*/


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import mapping.ResultMapper

import output.SpeechOutput


import app.rec.createRecognizer
import recognition.AndroidRecognizerHelper
import recognition.FinalResults
import recognition.PartialText
import recognition.RecognizerError
import recognition.RecognizerHelper
import recognition.RecognitionRequest
import recognition.RecognizerIntents
import recognition.RecognizerUnavailable
import recognition.SpeechBegan



import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.Executor

class SpeechSession {

    /**
     * Each constructor stores different types in these untyped fields, and each method casts them
     * back to the types its own constructor stored. Calling a method on an instance built by a
     * different constructor fails with ClassCastException.
     */
    val recognizerHost: Any?
    val scope: Any?
    var offline: Boolean = false
    val channel: Any?
    val flow: Any?
    val stateFlow: Any?
    var eventFlow: Any? = null
    var activeSession: Any? = null

/* R8-merged roles of foreign libraries: the constructors of the Google Mobile Ads app-open overlay launcher and of androidx.profileinstaller's DeviceProfileWriter; not app code
    constructor(
        adInfo: D1.a_2,
        adWrapper: de,
        adConfig: Xs,
        overlayListener: qf,
        targeting: gt,
        offline: Boolean,
        volumeSettings: O9,
        overlayExtra: Eo
    ) {
        recognizerHost = adInfo
        scope = adWrapper
        channel = adConfig
        flow = overlayListener
        stateFlow = targeting
        this.offline = offline
        eventFlow = volumeSettings
        activeSession = overlayExtra
    }

    constructor(
        assetManager: AssetManager,
        executor: Executor,
        diagnostics: w0.c_2,
        apkName: String,
        curProfile: File
    ) {
        this.offline = false
        this.recognizerHost = executor
        this.scope = diagnostics
        this.stateFlow = apkName
        this.flow = curProfile

        // версия профиля по уровню API
        val sdk = Build.VERSION.SDK_INT
        var desiredVersion: ByteArray? = null
        // Outside API 24..34, desiredVersion stays null and channel holds null.
        if (sdk >= 24 && sdk <= 34) {
            when (sdk) {
                24, 25 -> desiredVersion = ProfileVersion.V001_N
                26 -> desiredVersion = ProfileVersion.V005_O
                27 -> desiredVersion = ProfileVersion.V009_O_MR1
                28, 29, 30 -> desiredVersion = ProfileVersion.V010_P
                31, 32, 33, 34 -> desiredVersion = ProfileVersion.V015_S
            }
        }
        this.channel = desiredVersion
    }
*/

    constructor(
        owner: CoroutineScope,
        recHelper: RecognizerHelper
    ) {
        this.recognizerHost = recHelper
        this.offline = false

        this.scope = owner

        // Replay of 1 lets a late collector see the last action. The effectively unbounded buffer
        // means emitters never suspend while reduceState is suspended in join().
        this.channel = MutableSharedFlow<SpeechAction>(
            replay = 1,
            extraBufferCapacity = Int.MAX_VALUE
        )

        // scan reduces one action at a time, so a join() inside reduceState holds back every later
        // action until it returns. Eagerly starts collecting at once, with SpeechState() as the
        // first value.
        this.flow = (channel as MutableSharedFlow<SpeechAction>)
            .scan(SpeechState()) { state, action ->
                reduceState(state, action)
            }
            .stateIn(
                scope as CoroutineScope,
                SharingStarted.Eagerly,
                SpeechState()
            )

        this.stateFlow = Channel<Any?>(Channel.UNLIMITED)

        this.eventFlow = Channel<Any?>(Channel.CONFLATED)

        (scope as CoroutineScope).launch(block = SessionInitializer(this))
    }

    /**
     * Moves through Listening, then Partial, then optionally Stopping, and back to null (idle).
     * Outputs from each step are appended to state.outputs.
     */
    suspend fun reduceState(
        state: SpeechState,
        action: SpeechAction
    ): SpeechState {

        if (
            action is ResultReceived &&
            action.event is SpeechBegan &&
            state.status is Listening
        ) {
            // SpeechBegan has an effect only while Listening. A repeated SpeechBegan while already
            // Partial keeps the current text.
            return state.copy(status = Partial(""))
        }

        if (action is ResultReceived) {
            val event = action.event
            if (event is PartialText && state.status is Partial) {
                return state.copy(status = Partial(event.text))
            }
        }

        if (action is ResultReceived) {
            val event = action.event
            if (event is FinalResults) {
                val outputs = state.outputs +
                    dispatchActions(Transcript(event.results))
                var status = state.status
                if (status is Partial) {
                    // Clearing the text while keeping Partial stops a later Ended from emitting
                    // the same words again, because blank text is filtered out below.
                    status = status.copy(text = "")
                }
                return SpeechState(outputs, status)
            }
        }

        val status = state.status
        // A non-null status is needed for Ended to be handled below. An Ended that arrives while
        // idle falls through here and leaves the state unchanged.
        if (action !is Ended || status == null) {

            // старт распознавания
            if (
                action is StartRequested &&
                state.status == null
            ) {

                val session: ActiveRecognition? =
                    activeSession as ActiveRecognition?

                if (
                    session == null ||
                    !session.job.isActive
                ) {

                    // A new session starts only when none is live. A StartRequested while a
                    // session is still running returns the state unchanged.
                    activeSession =
                        startRecognition(
                            scope as CoroutineScope,
                            null
                        )

                    // A successful start drops earlier outputs.
                    return if (activeSession != null) {
                        SpeechState(
                            emptyList(),
                            Listening
                        )
                    } else {
                        // When recognition is unavailable, the status stays null and only a
                        // NotSupported failure is emitted.
                        state.copy(
                            outputs = dispatchActions(
                                SpeechFailure(
                                    SpeechErrorKind.NotSupported,
                                    null
                                )
                            )
                        )
                    }
                }
            }

            // остановка
            if (
                action is StopRequested &&
                state.status is Partial
            ) {

                val session: ActiveRecognition? =
                    activeSession as ActiveRecognition?

                if (
                    session != null &&
                    session.job.isActive
                ) {

                    (activeSession as ActiveRecognition?)
                        ?.recognizer
                        ?.stop()

                    // The session is asked to end rather than cancelled, and the later Ended
                    // action completes the stop. action.restart decides whether that Ended
                    // restarts recognition.
                    return state.copy(
                        status = Stopping(action.restart)
                    )
                }
            }

            if (
                action is StopRequested &&
                state.status is Listening
            ) {

                val session: ActiveRecognition? =
                    activeSession as ActiveRecognition?

                if (session != null) {
                    // The old job is awaited before any restart, so two sessions never share the
                    // recognizer that the helper caches.
                    session.cancel(null)
                    session.job.join()
                }

                if (action.restart) {
                    activeSession = startRecognition(
                        scope as CoroutineScope,
                        null
                    )
                }

                val restarted: ActiveRecognition? =
                    activeSession as ActiveRecognition?

                if (restarted == null || !restarted.job.isActive) {
                    // The state goes idle when no live session is left, for example when restart
                    // was false or the new start failed.
                    return state.copy(status = null)
                }
                return state
            }

            return state
        }

        val end = action.end
        val failure = end?.failure
        // error is null only when the end carries no failure. A null error counts as a clean end
        // and restarts recognition with no pause.
        var error: SpeechErrorKind? =
            if (end != null && failure != null) {
                when (failure) {
                    is RecognizerError -> when (failure.code) {
                        1, 2 -> SpeechErrorKind.Network
                        3 -> SpeechErrorKind.NoAudioPerm
                        6, 7 -> SpeechErrorKind.NoMatch
                        9 -> SpeechErrorKind.NoAudioPerm
                        12, 13 -> SpeechErrorKind.LangNotAvailable
                        else -> SpeechErrorKind.Other
                    }
                    is RecognizerUnavailable -> SpeechErrorKind.NotSupported
                }
            } else {
                null
            }

        // перезапуск: только если не остановлено вручную и ошибка допускает повтор
        var restarted = false
        val stopping = status as? Stopping
        // No restart follows a manual stop that asked for none.
        if (stopping == null || stopping.restart) {
            // пауза перед повторным запуском, мс
            val delayMs: Int? = when (error?.ordinal) {
                1 -> 100
                3, 5 -> 3000
                else -> null
            }
            if (error == null || delayMs != null) {
                val session: ActiveRecognition? =
                    activeSession as ActiveRecognition?
                if (session != null) {
                    session.cancel(null)
                    session.job.join()
                }
                activeSession = startRecognition(
                    scope as CoroutineScope,
                    delayMs
                )
                // restarted is true only when a new session was obtained.
                restarted = activeSession != null
            }
        }

        var failureOutput: SpeechFailure? = null
        if (error != null) {
            // A NoMatch is not reported when recognition restarts or a transcript was the latest
            // output.
            if (
                error == SpeechErrorKind.NoMatch &&
                (restarted || state.outputs.lastOrNull() is Transcript)
            ) {
                error = null
            }
            if (error != null) {
                failureOutput = SpeechFailure(error, end)
            }
        }

        // Leftover partial text is emitted as a final transcript only if it is not blank and the
        // end object is present.
        val transcript = (state.status as? Partial)
            ?.text
            ?.takeIf { !it.isBlank() }
            ?.takeIf { end != null }
            ?.let { Transcript(listOf(it)) }

        val outputs = state.outputs +
            dispatchActions(transcript, failureOutput)

        return SpeechState(
            outputs,
            if (restarted) Listening else null
        )
    }

    fun dispatchActions(vararg outputs: SpeechOutput?): ArrayList<SpeechOutput> {
        val result = ArrayList<SpeechOutput>()

        // Transcripts go to the stateFlow queue and failures to the eventFlow queue, and null
        // entries are skipped. The returned list contains only the non-null outputs.
        for (item in outputs) {

            val output: SpeechOutput? = when (item) {

                is Transcript -> {
                    val mapped =
                        ResultMapper.mapResults(
                            recognizerHost as RecognizerHelper,
                            item.items
                        )

                    Transcript(mapped).also {
                        (stateFlow as Channel<Any?>).trySend(
                            it
                        )
                    }
                }

                is SpeechFailure -> {
                    (eventFlow as Channel<Any?>).trySend(
                        item
                    )
                    item
                }

                null -> null
            }

            if (output != null) {
                result.add(output)
            }
        }

        return result
    }

/* R8-merged role of a foreign library: androidx.profileinstaller DeviceProfileWriter's asset reading and diagnostics; not app code
    @Throws(IOException::class)
    fun openAssetStream(
        manager: AssetManager,
        assetPath: String
    ): FileInputStream? {
        // Returns null when the asset cannot be opened as a file descriptor. AssetManager.openFd
        // fails this way for compressed assets, and that case is also reported through the
        // diagnostics object.
        return (
            try {
                manager.openFd(assetPath)
                    .createInputStream()
            } catch (e: FileNotFoundException) {
                val message = e.message
                if (
                    message != null &&
                    message.contains("compressed")
                ) {
                    (scope as w0.c_2).l()
                }
                null
            }
            )
    }

    /**
     * Runs on the executor supplied to the asset constructor, not on the caller's thread.
     */
    fun postEvent(
        code: Int,
        data: Serializable?
    ) {
        (
            recognizerHost as Executor
            )
            .execute(
                w0.a_2(
                    this,
                    code,
                    data
                )
            )
    }
*/

    fun startRecognition(
        sessionScope: CoroutineScope,
        delayMs: Int?
    ): ActiveRecognition? {

        val helper = recognizerHost as RecognizerHelper
        val offline = offline
        val androidHelper = helper as AndroidRecognizerHelper

        // The platform recognizer is created once per helper, under the helper's lock, and reused
        // by later sessions.
        val recognizer: RecognitionRequest? =
            if (SpeechRecognizer.isRecognitionAvailable(androidHelper.context)) {
                val speechRecognizer = synchronized(androidHelper) {
                    if (androidHelper.recognizer == null) {
                        androidHelper.recognizer =
                            androidHelper.createRecognizer()
                    }
                    checkNotNull(androidHelper.recognizer)
                }

                val language = androidHelper.language.state.value as Locale?
                val resultCount = if (offline) 25 else 1
                val longInput = androidHelper.longInput.state.value as Boolean

                val intent = RecognizerIntents.create(
                    language?.toLanguageTag(),
                    resultCount
                )
                intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true)
                if (longInput) {
                    // 60000 lies inside 0..300000, so it is passed unchanged.
                    intent.putExtra(
                        "android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS",
                        60000.coerceIn(0, 300000)
                    )
                    intent.putExtra(
                        "android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS",
                        10000
                    )
                }

                RecognitionRequest(speechRecognizer, intent)
            } else {
                null
            }

        // Null tells reduceState that recognition is unavailable.
        if (recognizer == null) {
            return null
        }

        val job = sessionScope.launch(
            block = RecognitionRunner(delayMs, recognizer, this)
        )

        // Pairs the job with its recognizer, so cancel, join and e() act on the same session.
        return ActiveRecognition(job, recognizer)
    }

/* R8-merged role of a foreign library: the Google Mobile Ads app-open overlay launcher (ads Uj.m); not app code
    override fun m(
        overlayFlag: Boolean,
        context: Context,
        callback: vi?
    ) {

        val yf = uo.a0(scope as i3.b_2) as Yf

        (flow as if_).f1(true)

        val volumeSettings = eventFlow as O9
        val useSettings = offline

        // With offline false, the defaults are immersive true, muted false and volume 0.0f.
        val immersive =
            if (useSettings) volumeSettings.c(true) else true

        val muted =
            if (useSettings) {
                // b is read under the settings object's lock.
                synchronized(volumeSettings) {
                    volumeSettings.b
                }
            } else {
                false
            }

        val volume =
            if (useSettings) volumeSettings.a() else 0.0f

        val adConfig = channel as Xs
        val flagO = adConfig.O

        val options = y1.e_2(
            immersive,
            true,
            muted,
            volume,
            overlayFlag,
            flagO,
            false
        )

        // The callback runs before the overlay is launched.
        callback?.c()

        val sj = yf.l0.h() as Sj

        var orientation = adConfig.Q
        val targeting = stateFlow as gt

        // -1 is resolved from targeting: A of 1 gives 7 and A of 2 gives 6. Any other case logs an
        // error and keeps adConfig.Q, which is still -1.
        if (orientation == -1) {
            val targetingOrientation = targeting.j
            if (targetingOrientation != null) {
                val value = targetingOrientation.A
                if (value == 1) {
                    orientation = 7
                } else if (value == 2) {
                    orientation = 6
                } else {
                    D1.j_2.b("Error setting app open orientation; no targeting orientation available.")
                    orientation = adConfig.Q
                }
            } else {
                D1.j_2.b("Error setting app open orientation; no targeting orientation available.")
                orientation = adConfig.Q
            }
        }

        val adUnit = adConfig.B
        val adSource = adConfig.s
        val sourceB = adSource.b
        // The extra is attached only when adConfig.i0 is set.
        val overlayExtra = if (adConfig.i0) activeSession as Eo else null
        val targetingF = targeting.f
        val overlayListener = flow as if_
        val adInfo = recognizerHost as D1.a_2
        val sourceA = adSource.a

        l3.b_2.i(
            context,
            AdOverlayInfoParcel(
                sj,
                overlayListener,
                orientation,
                adInfo,
                adUnit,
                options,
                sourceB,
                sourceA,
                targetingF,
                callback,
                overlayExtra
            ),
            true
        )
    }
*/
}
