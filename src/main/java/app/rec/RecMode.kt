package app.rec

/** How dictation runs: through the system recognizer's own screen, or listening in place. */
enum class RecMode { Standard, Continuous }

/** The recognition languages offered, as BCP-47 tags. */
object LanguageTags {
    @JvmField
    val tags: List<String> = listOf(
        "ar", "bg", "ca", "cs", "da", "de-DE", "el", "en-AU", "en-GB", "en-IN", "en-US", "es-ES",
        "es-MX", "fa", "fi", "fr-CA", "fr-FR", "he", "hi", "hr", "hu", "id", "it-IT", "ja", "ko",
        "lt", "lv", "nb", "nl", "pl", "pt-BR", "pt-PT", "ro", "ru-RU", "sk", "sl", "sr", "sv",
        "th", "tr", "uk", "vi", "zh-CN", "zh-TW",
    )
}
