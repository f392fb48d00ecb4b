/*
 * Renders a LanguageInfo into the language bar of the owner's MainLayoutBinding. Null hides the
 * bar; otherwise two text switchers show the current locale's display name and the first of
 * nextLocales. A switcher animates through setText only when its shown text actually changes. A
 * first fill or unchanged text goes through setCurrentText, which swaps the text in place without
 * animation. The next-language icon and switcher are hidden when nextLocales is empty.
 */
package app.lifecycle

import ru.dravalia.writebyvoice.R
import android.widget.TextView
import androidx.core.view.isVisible
import app.rec.LanguageInfo
import app.rec.LocaleNames
import ui.bindings.MainLayoutBinding

class LanguageBarUpdater(private val owner: AdSession) : suspend (LanguageInfo?) -> Unit {

    override suspend fun invoke(languageInfo: LanguageInfo?) {
        with(owner) {
            val langBarInfo = languageInfo
            val langBar = (binding as MainLayoutBinding).included
            val root = langBar.root
            val langBarCurrentLang = langBar.langBarCurrentLang
            val langBarNextLang = langBar.langBarNextLang
            // A null value only hides the bar, so every text inside it keeps its last content.
            root.isVisible = langBarInfo != null
            if (langBarInfo != null) {
                val locales =
                    langBarInfo.nextLocales
                val hasLocales = locales.isNotEmpty()
                val langBarCurrentLangText =
                    LocaleNames.displayName(langBarInfo.locale, root.context)
                        .let { currentLangText ->
                            if (langBarInfo.showPlainName || !hasLocales) {
                                currentLangText
                            } else {
                                root.context.getString(
                                    R.string.intedit_lang_not_favourite,
                                    currentLangText
                                )
                            }
                        }
                // Without previous text the switchers are updated without animation
                val currentLangEmpty =
                    (langBarCurrentLang.currentView as TextView).text.isNullOrEmpty()
                if (currentLangEmpty) {
                    langBarCurrentLang.setCurrentText(langBarCurrentLangText)
                } else {
                    langBarCurrentLang.run {
                        // Skipping the animation on equal text avoids replaying the transition
                        // when the same language is emitted again.
                        if ((currentView as TextView).text != langBarCurrentLangText) {
                            setText(langBarCurrentLangText)
                        } else {
                            setCurrentText(langBarCurrentLangText)
                        }
                    }
                }
                langBar.langBarNextLang.run {
                    if (hasLocales) {
                        // langBarNextLangIcon is nullable in the binding, so it is toggled only
                        // when present.
                        langBar.langBarNextLangIcon?.isVisible = true
                        langBarNextLang.isVisible = true
                        LocaleNames.displayName(locales.first(), root.context)
                            .let { nextLangText ->
                                if (currentLangEmpty) {
                                    langBarNextLang.setCurrentText(nextLangText)
                                } else {
                                    langBarNextLang.run {
                                        if ((currentView as TextView).text != nextLangText) {
                                            setText(nextLangText)
                                        } else {
                                            setCurrentText(nextLangText)
                                        }
                                    }
                                }
                            }
                    } else {
                        langBar.langBarNextLangIcon?.isVisible = false
                        langBarNextLang.isVisible = false
                    }
                }
            }
        }
    }
}
