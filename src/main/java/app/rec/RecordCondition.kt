package app.rec

import ru.dravalia.writebyvoice.R

/**
 * A condition under which a dictionary record's replacement applies (DictRecord.conditions); the
 * names are stored in the records' JSON and parcels, resId names the condition on screen.
 */
enum class RecordCondition(val resId: Int) {
    MatchCase(R.string.dict_condition_match_case),
    WholeWord(R.string.dict_condition_whole_word),
}
