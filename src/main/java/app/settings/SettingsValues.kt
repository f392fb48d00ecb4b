@file:Suppress("UNCHECKED_CAST")

package app.settings

import app.adapters.ThemeOption
import app.data.docs.FabSize
import app.data.docs.SettingsStore
import app.rec.AudioSessionState
import app.rec.RecOption
import app.rec.recOption
import java.util.Locale
import ru.dravalia.writebyvoice.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The preferences that the settings rows show and change: every read and write of them by the
 * settings screen goes through here, under the fields' names of SettingsStore (the editor's
 * settings and the theme) and AudioSessionState (the recognition settings, read by the next
 * recognition).
 */
class SettingsValues(val store: SettingsStore, val rec: AudioSessionState) {
    // SettingsStore: the editor follows these states.
    val textSize get() = store.textSizeSetting as MutableStateFlow<Int>
    val zoomTextSize get() = store.zoomTextSizeSetting as MutableStateFlow<Boolean>
    val inputLines get() = store.inputLinesSetting as MutableStateFlow<Boolean>
    val fabSize get() = store.fabSizeSetting as MutableStateFlow<FabSize>
    val historySize get() = store.savedHistorySizeSetting as MutableStateFlow<Int>
    val theme get() = store.theme as MutableStateFlow<ThemeOption>

    // AudioSessionState: the recognition settings.
    val recLanguage get() = rec.language as MutableStateFlow<Locale?>
    val favLanguages get() = rec.locales as MutableStateFlow<List<Locale?>>
    val useDictionary get() = rec.useDictionaryPref as MutableStateFlow<Boolean>
    val insertSpaces get() = rec.promptExtraFlag as MutableStateFlow<Boolean>
    val capitalize get() = rec.promptFlag as MutableStateFlow<Boolean>
    val recVars get() = rec.recVarsPref as MutableStateFlow<Boolean>
    val askRecMode get() = rec.askRecMode as MutableStateFlow<Boolean>
    val disableSounds get() = rec.disableSoundsPref as MutableStateFlow<Boolean>
    val muteMedia get() = rec.muteMediaPref as MutableStateFlow<Boolean>
    val keepScreenOn get() = rec.keepScreenOnPref as MutableStateFlow<Boolean>
    val showLangPanel get() = rec.filterEnabled as MutableStateFlow<Boolean>
    val longText get() = rec.longInput as MutableStateFlow<Boolean>
    val showErrors get() = rec.showErrorsPref as MutableStateFlow<Boolean>
    val useDefaultRecognizer get() = rec.useDefaultRecognizerPref as MutableStateFlow<Boolean>
    val recognizer get() = rec.recognizerPref as MutableStateFlow<String?>

    /** The recognition switches, in the order of the recognition section. */
    val recSwitches: List<Pair<Int, MutableStateFlow<Boolean>>>
        get() = listOf(
            R.string.settings_mute_media to muteMedia,
            R.string.settings_rec_vars to recVars,
            R.string.settings_ask_rec_mode to askRecMode,
            R.string.settings_keep_screen_on to keepScreenOn,
            R.string.settings_lang_panel to showLangPanel,
            R.string.settings_long_text to longText,
            R.string.settings_show_errors to showErrors,
        )

    /** Flips a switch's preference. */
    fun toggle(state: MutableStateFlow<Boolean>) {
        state.value = !state.value
    }

    /** Every value the screen shows, again on each change of any of them. */
    fun snapshots(): Flow<SettingsSnapshot> {
        val flows: List<Flow<Any?>> = listOf(
            textSize, zoomTextSize, inputLines, fabSize, historySize, theme, recLanguage, favLanguages,
            useDictionary, insertSpaces, capitalize, disableSounds, useDefaultRecognizer, recognizer,
        ) + recSwitches.map { it.second }
        return combine(flows) { v ->
            SettingsSnapshot(
                v[0] as Int, v[1] as Boolean, v[2] as Boolean, v[3] as FabSize, v[4] as Int, v[5] as ThemeOption,
                v[6] as Locale?, v[7] as List<Locale?>, v[8] as Boolean, v[9] as Boolean, v[10] as Boolean,
                !(v[11] as Boolean), v.drop(14).map { it as Boolean }, rec.recOption,
            )
        }
    }
}

/** One set of the values the settings rows show; [recSwitches] in the order of SettingsValues.recSwitches. */
data class SettingsSnapshot(
    val textSize: Int,
    val zoomTextSize: Boolean,
    val inputLines: Boolean,
    val fabSize: FabSize,
    val historySize: Int,
    val theme: ThemeOption,
    val recLanguage: Locale?,
    val favLanguages: List<Locale?>,
    val useDictionary: Boolean,
    val insertSpaces: Boolean,
    val capitalize: Boolean,
    val sounds: Boolean,
    val recSwitches: List<Boolean>,
    val recOption: RecOption,
)
