package mapping

import recognition.RecognizerHelper

object ResultMapper {
    /**
     * The recognized alternatives as they are to be inserted. The dictionary's replacements
     * (useDictionary, dictRecords) apply here once app.rec.DictRecord is in the build; until then
     * the alternatives pass unchanged.
     */
    fun mapResults(helper: RecognizerHelper, items: List<String>): List<String> = items
}
