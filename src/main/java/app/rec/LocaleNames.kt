/*
 * Helpers that turn an optional locale into display text, with one shared fallback label for null.
 */
package app.rec

import android.content.Context
import java.util.Locale
import ru.dravalia.writebyvoice.R

object LocaleNames {
    /**
     * ASCII sentence marks plus the ellipsis and the Arabic-script semicolon, question mark and
     * comma.
     */
    val punctuation: Set<Char> = setOf(
        '.', ',', '!', '?', ':', ';', '…', '؛', '؟', '،',
    )

    /**
     * Gives the name in the locale's own language with the first letter uppercased by that
     * locale's rules, e.g. "français" becomes "Français". Null gives the unknown label.
     */
    fun displayName(locale: Locale?, context: Context): String =
        locale?.getDisplayName(locale)?.replaceFirstChar { char ->
            char.uppercase(locale)
        } ?: context.getString(R.string.rec_langs_unknown)

    /**
     * Null gives the unknown display label, not a tag.
     */
    fun languageTag(locale: Locale?, context: Context): String =
        locale?.toLanguageTag() ?: displayName(null, context)
}
