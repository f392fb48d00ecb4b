package app.dict

import app.rec.AudioSessionState
import app.rec.DictRecord
import app.rec.RecordCondition
import java.text.BreakIterator
import java.util.regex.Pattern
import recognition.RecognizerHelper

/**
 * The dictionary's replacements on recognized text. A record's text is found ignoring case (also
 * beyond ASCII) as plain text; a match counts only when it starts and ends on word boundaries and
 * stands where one of the record's conditions allows: Whole (the match is the whole text), Start
 * (at index 0, shorter than the text), End (after index 0, ending at the text's end) or Middle
 * (strictly between).
 */
object DictReplacer {

    /** [items] with the enabled records applied when [helper]'s useDictionary is on; else unchanged. */
    fun mapResults(helper: RecognizerHelper, items: List<String>): List<String> {
        val state = helper as? AudioSessionState ?: return items
        if (state.useDictionaryPref.value != true) return items
        @Suppress("UNCHECKED_CAST")
        val records = state.dictRecordsPref.value as List<DictRecord>
        return items.map { replace(it, records) }
    }

    /** [text] passed through the enabled [records] in order, each on the previous one's result. */
    fun replace(text: String, records: List<DictRecord>): String =
        records.filter { it.enabled }.fold(text) { acc, record -> replace(acc, record) }

    /** [text] with every match of [record] that meets its conditions replaced. */
    fun replace(text: String, record: DictRecord): String {
        if (record.target.isEmpty()) return text
        val boundaries = wordBoundaries(text)
        val matcher = Pattern.compile(Pattern.quote(record.target), Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
            .matcher(text)
        val out = StringBuilder()
        var last = 0
        var from = 0
        while (matcher.find(from)) {
            val start = matcher.start()
            if (matches(text, boundaries, start, record)) {
                out.append(text, last, start).append(record.replacement)
                last = start + record.target.length
                from = last
            } else {
                from = start + 1
            }
        }
        return out.append(text, last, text.length).toString()
    }

    private fun matches(text: String, boundaries: Set<Int>, start: Int, record: DictRecord): Boolean {
        val length = record.target.length
        if (start !in boundaries || start + length !in boundaries) return false
        val conditions = record.conditions
        return (RecordCondition.Whole in conditions && text.length == length) ||
            (RecordCondition.Start in conditions && start == 0 && length < text.length) ||
            (RecordCondition.End in conditions && start > 0 && start == text.length - length) ||
            (RecordCondition.Middle in conditions && start > 0 && start < text.length - length)
    }

    private fun wordBoundaries(text: String): Set<Int> {
        val words = BreakIterator.getWordInstance()
        words.setText(text)
        val boundaries = HashSet<Int>()
        var boundary = words.first()
        while (boundary != BreakIterator.DONE) {
            boundaries.add(boundary)
            boundary = words.next()
        }
        return boundaries
    }
}
