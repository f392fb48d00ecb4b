package app.ui

/**
 * The default of one of AudioSessionState's settings, by [kind] (the value while nothing is
 * stored): 10 the recognition language (null, the recognizer's default); the others a boolean.
 */
class PrefFunction(private val kind: Int, private val arg: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        10 -> null
        // keep_screen_on, insert_spaces, capitalize, showErrors, useDefaultRecognizer
        3, 5, 8, 9, 14 -> true
        // ask_rec_mode, disable_sounds, longText, muteMedia, showRecLangPanel, rec_vars, useDictionary
        else -> false
    }
}
