package mapping

import app.dict.DictReplacer
import recognition.RecognizerHelper

object ResultMapper {
    /**
     * The recognized alternatives as they are to be inserted: with useDictionary on, each passes
     * through the dictionary's enabled records (app.dict.DictReplacer).
     */
    fun mapResults(helper: RecognizerHelper, items: List<String>): List<String> = DictReplacer.mapResults(helper, items)
}
