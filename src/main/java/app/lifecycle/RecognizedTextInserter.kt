/*
 * Writes a recognized RecResult into the owner's input EditText, replacing the selection. When the
 * field has no focus or no caret, the text is appended instead. The text first passes an optional
 * capitalization stage and then an optional spacing stage, each switched on by a flag on the
 * result. Both stages look at the characters already around the insertion point. invoke only
 * delegates to insert, which edits the Editable synchronously.
 */
package app.lifecycle

import app.rec.LocaleNames
import app.rec.RecResult
import app.rec.RecWorkflowController
import java.util.Locale
import ui.bindings.MainLayoutBinding

class RecognizedTextInserter(
    private val owner: AdSession,
    private val fragment: EditorFragment,
) : suspend (RecResult) -> Unit {

    override suspend fun invoke(recResult: RecResult) {
        insert(recResult)
    }

    private fun insert(recResult: RecResult) {
        with(owner) {
            val currentResult = recResult
            val composeText: android.widget.EditText = (binding as MainLayoutBinding).inputView

            // A negative start or an unfocused field sends the text to the end. Otherwise the
            // start is clamped, so a start of 12 in a 10-character field becomes 10.
            val selectionStart = composeText.run {
                if (selectionStart < 0 || !hasFocus()) length()
                else selectionStart.coerceAtMost(length())
            }
            // The end is kept within selectionStart and the length, so the replace range is never
            // inverted. Start 10 with end 4 collapses to 10..10, and the unfocused case always
            // becomes a plain append.
            val selectionEnd = composeText.selectionEnd.run {
                coerceAtLeast(selectionStart).coerceAtMost(composeText.length())
            }

            // Capitalize the first letter after a sentence end (or at the start of the text)
            val word = currentResult.run {
                text.run {
                    if (autoCapitalize) {
                        val locale = locale ?: Locale.ROOT
                        val text = composeText.text
                        val context = text.take(selectionStart)
                        // Looks for the last non-whitespace character before the insertion point.
                        // Capitalization starts armed if there is none, as at the start of the
                        // text, or if that character is a sentence end.
                        var afterPunctuation = context.indexOfLast { char ->
                            !char.isWhitespace() || char in RecWorkflowController.sentenceEnds
                        }.let { index ->
                            if (index >= 0) {
                                context[index]
                            } else {
                                null
                            }
                        }.run {
                            this == null || this in RecWorkflowController.sentenceEnds
                        }
                        // A sentence end inside the inserted text re-arms capitalization, and
                        // whitespace leaves the state as it is.
                        buildString(this@run.length + 10) {
                            this@run.forEach { char ->
                                when {
                                    char in RecWorkflowController.sentenceEnds -> {
                                        append(char)
                                        afterPunctuation = true
                                    }

                                    char.isWhitespace() -> {
                                        append(char)
                                    }

                                    else -> {
                                        if (afterPunctuation && char.isLowerCase()) {
                                            val string = char.toString()
                                                .uppercase(locale)
                                            append(
                                                if (string.length > 1) {
                                                    // Uppercasing can yield several characters, as ß
                                                    // gives SS, so only the first stays upper and the
                                                    // rest are lowercased, giving Ss. The exception is
                                                    // ŉ, whose full result is kept.
                                                    if (char == 'ŉ') {
                                                        string
                                                    } else {
                                                        "${string[0]}${string.substring(1).lowercase()}"
                                                    }
                                                } else if (string == char.toString()
                                                        .uppercase()
                                                ) {
                                                    // When the locale's uppercase matches the root one,
                                                    // titlecase is used instead, which differs for
                                                    // digraphs such as ǆ (title ǅ, upper Ǆ).
                                                    char.titlecase()
                                                } else {
                                                    string
                                                }
                                            )
                                        } else {
                                            append(char)
                                        }
                                        // Any other character closes the window, so only a
                                        // sentence's first letter changes; a leading digit uses it
                                        // up, leaving "3 apples" lowercase.
                                        afterPunctuation = false
                                    }
                                }
                            }
                        }.toString()
                    } else {
                        this
                    }
                }
            }
            // Insert spaces between the inserted words and the surrounding text
            val string = currentResult.run {
                word.run {
                    if (autoSpace) {
                        // True when the character just before the insertion point is not
                        // whitespace. Inserting "world" after "Hello" then yields " world".
                        var lastNonPunctuationBeforeCursor =
                            selectionStart > 0 && composeText.text.getOrNull(selectionStart - 1)
                                .run {
                                    this != null && !isWhitespace()
                                }
                        buildString(word.length + 20) {
                            word.forEach { char ->
                                when {
                                    char in LocaleNames.punctuation -> {
                                        append(char)
                                        // Punctuation gets no space before it but asks for one
                                        // before the next word, so "hi,there" becomes "hi, there"
                                        // when the comma is in LocaleNames.punctuation.
                                        lastNonPunctuationBeforeCursor = true
                                    }

                                    char.isWhitespace() -> {
                                        append(char)
                                        lastNonPunctuationBeforeCursor = false
                                    }

                                    else -> {
                                        // The flag is cleared after each letter, so a space lands
                                        // only before a word's first character.
                                        if (lastNonPunctuationBeforeCursor) {
                                            append(' ')
                                        }
                                        append(char)
                                        lastNonPunctuationBeforeCursor = false
                                    }
                                }
                            }
                        }.toString().run {
                            if (selectionEnd < composeText.text.length) {
                                val nextChar = composeText.text.getOrNull(selectionEnd)
                                // A trailing space is added only when a word character follows and
                                // the insertion does not already end in whitespace, so "big"
                                // before "dog" gives "big dog".
                                if (nextChar != null && !nextChar.isWhitespace() && nextChar !in LocaleNames.punctuation) {
                                    val lastChar = lastOrNull()
                                    if (lastChar != null && !lastChar.isWhitespace()) "$this " else this
                                } else {
                                    this
                                }
                            } else {
                                this
                            }
                        }
                    } else {
                        this
                    }
                }
            }
            // An empty range makes this a pure insertion. Otherwise the selected text is
            // overwritten.
            composeText.text.replace(selectionStart, selectionEnd, string)

            /* Counting the insert waits for a usage stats store, which this app has not yet:
            val stats = fragment.model.settings.usageStats()
            stats.insertCount += 1
            // Marks the stats dirty so the new count is saved.
            stats.changed = true
            */
        }
    }
}
