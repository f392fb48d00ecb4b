package app.ui

import java.util.Locale

/**
 * The recognition language's codec: stored as its BCP-47 tag, "" for null (the recognizer's
 * default). DECODE turns the stored tag into a Locale?, ENCODE a Locale? into its tag.
 */
enum class LanguageFunctions : (Any?) -> Any? {
    DECODE {
        override fun invoke(p0: Any?): Any? = (p0 as String).takeIf { it.isNotEmpty() }?.let(Locale::forLanguageTag)
    },
    ENCODE {
        override fun invoke(p0: Any?): Any? = (p0 as Locale?)?.toLanguageTag() ?: ""
    },
}
