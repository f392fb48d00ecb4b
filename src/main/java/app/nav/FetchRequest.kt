package app.nav

/** The documents model under the name the drawer's suspend functions (requestRename, loadById, submit, saveRecords) give it. */
typealias FetchRequest = DocumentsViewModel
