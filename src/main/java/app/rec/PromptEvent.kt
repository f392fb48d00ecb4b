package app.rec

import java.util.Locale

/**
 * Recognized text to insert in the editor (RecognizedTextInserter): in [locale] (null: the
 * recognizer's default), with a capital after a sentence end when [autoCapitalize] and spaces
 * around words and punctuation when [autoSpace].
 */
open class RecResult(
    val text: String,
    val locale: Locale?,
    val autoCapitalize: Boolean,
    val autoSpace: Boolean,
)

/**
 * A recognized [word] as RecWorkflowController.postPromptEvent sends it, with the settings at that
 * time (capitalize as [promptFlag], insert spaces as [promptExtraFlag]) and the [mode] it came from.
 */
class PromptEvent(
    word: String,
    locale: Locale?,
    promptFlag: Boolean,
    promptExtraFlag: Boolean,
    val mode: RecMode,
) : RecResult(word, locale, promptFlag, promptExtraFlag)

/**
 * The language bar's choice: the current [locale], the favourites to switch to on a tap
 * ([nextLocales], starting after the current one) and whether the current one is a favourite
 * ([showPlainName]: its name is shown without the hint that it is not one).
 */
data class LocaleChoice(val locale: Locale?, val nextLocales: List<Locale?>, val showPlainName: Boolean) :
    LocaleSnapshot<Locale?>(nextLocales)

/** The language bar's state as the editor (LanguageBarUpdater) reads it. */
typealias LanguageInfo = LocaleChoice
