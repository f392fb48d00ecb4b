@file:JvmName("DocPreviews")

package app.data.docs

/** How much of a document's text a preview keeps: enough for a drawer row or a dialog. */
const val PREVIEW_LENGTH = 500

/** The preview of [doc] that the drawer rows and the delete dialog show. */
fun previewOf(doc: Doc): DocPreview =
    DocPreview(doc.id, doc.content.take(PREVIEW_LENGTH), doc.title.take(PREVIEW_LENGTH))

/** The doc that a Docs row holds. */
fun docOf(entity: DocEntity): Doc = Doc(entity.id, entity.title, entity.content, entity.created)
