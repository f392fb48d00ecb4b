package app.rec

import ru.dravalia.writebyvoice.R

/**
 * Where in the recognized text a dictionary record's replacement applies (DictRecord.conditions;
 * the rules in app.dict.DictReplacer); the names are stored in the records' JSON and parcels, resId
 * names the condition on screen.
 */
enum class RecordCondition(val resId: Int) {
    Whole(R.string.dict_condition_whole),
    Start(R.string.dict_condition_start),
    End(R.string.dict_condition_end),
    Middle(R.string.dict_condition_middle),
}
