package app.data

/** A document's place in the drawer's list: the Docs row [id] gets [position]. */
data class DocPosition(val id: Long, val position: Long)
