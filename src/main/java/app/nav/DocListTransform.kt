package app.nav

import app.data.docs.Doc
import app.data.docs.DocEntity
import app.data.docs.docOf

/**
 * Maps the Docs rows to the docs of the drawer. When the table becomes empty, it adds a blank
 * document (checkEmptyList), so the drawer never stays without one.
 */
class DocListTransform(
    private val owner: DocumentsViewModel,
) : suspend (List<DocEntity>) -> List<Doc> {
    override suspend fun invoke(entities: List<DocEntity>): List<Doc> {
        checkEmptyList(owner, entities)
        return entities.map(::docOf)
    }
}
