package adloader

/**
 * The kinds of recognition failure, in the order the error display dispatches on
 * (ShowErrorSnackbarJob reads the ordinal): no recognizer on the device, nothing recognized, no
 * microphone permission, network, language not available, anything else.
 */
enum class SpeechErrorKind {
    NotSupported,
    NoMatch,
    NoAudioPerm,
    Network,
    LangNotAvailable,
    Other,
}
