package app.rec

import android.content.SharedPreferences
import app.data.docs.PreferenceState
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.util.Locale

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

/** The preferences of AudioSessionState that are not stored as plain values. */
object RecPreferences {
    private val localeTags = ListSerializer(String.serializer().nullable)

    /** A locale stored as its BCP-47 tag; "" (or none) is null, the recognizer's default. */
    @JvmStatic
    fun locale(prefs: SharedPreferences, key: String): PreferenceState<Locale?> =
        PreferenceState(prefs, key, { null }, { tag -> (tag as String).takeIf { it.isNotEmpty() }?.let(Locale::forLanguageTag) }, { it?.toLanguageTag() ?: "" })

    /** A list of locales (null: the recognizer's default) stored as a JSON array of tags; by default only the default. */
    @JvmStatic
    fun locales(prefs: SharedPreferences, key: String): PreferenceState<List<Locale?>> =
        PreferenceState(
            prefs, key, { listOf(null) },
            { json -> Json.decodeFromString(localeTags, json as String).map { tag -> tag?.let(Locale::forLanguageTag) } },
            { list -> Json.encodeToString(localeTags, list.map { it?.toLanguageTag() }) },
        )

    /** The dictation mode, stored as its ordinal; Continuous by default. */
    @JvmStatic
    fun mode(prefs: SharedPreferences, key: String): PreferenceState<RecMode> =
        PreferenceState(prefs, key, { RecMode.Continuous }, { RecMode.entries.getOrNull(it as Int) ?: RecMode.Continuous }, { it.ordinal })
}
