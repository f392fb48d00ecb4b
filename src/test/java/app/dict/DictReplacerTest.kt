/*
 * Pins DictReplacer's matching rules with plain JUnit and no Android runtime. The single-record
 * overload is checked per position condition, for word boundaries, case and literal matching. The
 * list overload is checked for order and the enabled flag. The rec helper uses the target as the
 * record's id and keeps the conditions in the order given.
 */
package app.dict

import app.rec.DictRecord
import app.rec.RecordCondition
import app.rec.RecordCondition.End
import app.rec.RecordCondition.Middle
import app.rec.RecordCondition.Start
import app.rec.RecordCondition.Whole
import org.junit.Assert.assertEquals
import org.junit.Test

/** The replacement rules: where a record applies, word boundaries, case, order and enabled. */
class DictReplacerTest {
    private fun rec(target: String, replacement: String, vararg conditions: RecordCondition, enabled: Boolean = true) =
        DictRecord(target, replacement, conditions.toCollection(LinkedHashSet()), enabled, target)

    @Test
    fun eachConditionAppliesOnlyWhereItSays() {
        // ab occurs once at the start, once in the middle and once at the end, so each condition
        // has exactly one place to hit.
        val text = "ab x ab x ab"
        assertEquals("Y x ab x ab", DictReplacer.replace(text, rec("ab", "Y", Start)))
        assertEquals("ab x Y x ab", DictReplacer.replace(text, rec("ab", "Y", Middle)))
        assertEquals("ab x ab x Y", DictReplacer.replace(text, rec("ab", "Y", End)))
        assertEquals(text, DictReplacer.replace(text, rec("ab", "Y", Whole)))
        // A match spanning the whole text counts only as Whole: Start, End and Middle together
        // leave it, and no conditions at all replace nothing.
        assertEquals("Y", DictReplacer.replace("ab", rec("ab", "Y", Whole, Start, End)))
        assertEquals("ab", DictReplacer.replace("ab", rec("ab", "Y", Start, End, Middle)))
        assertEquals(text, DictReplacer.replace(text, rec("ab", "Y")))
    }

    @Test
    fun matchesAreWholeWordsIgnoringCaseAndLiteral() {
        assertEquals("tab x Y y", DictReplacer.replace("tab x AB y", rec("ab", "Y", Middle)))
        assertEquals("Grüße: Y!", DictReplacer.replace("Grüße: ÄRGER!", rec("ärger", "Y", End, Middle)))
        // The dot is matched literally: a.b is replaced, while a.c and the lone a are not.
        assertEquals("a Y b a.c", DictReplacer.replace("a a.b b a.c", rec("a.b", "Y", Middle)))
        // A match refused where it stands doesn't hide the one that overlaps it.
        assertEquals("a Y", DictReplacer.replace("a a a", rec("a a", "Y", End)))
    }

    @Test
    fun enabledRecordsApplyInOrderEachOnThePreviousResult() {
        val records = listOf(rec("one", "two", Middle), rec("two", "three", Middle), rec("x", "y", Start, enabled = false))
        // one becomes two, and the next record turns that two into three; the disabled record
        // leaves the leading x. Reversed, two→three runs first and finds nothing.
        assertEquals("x three z", DictReplacer.replace("x one z", records))
        assertEquals("x two z", DictReplacer.replace("x one z", records.reversed()))
    }
}
