package app.nav

/** The documents model under the name the drawer's suspend functions (lookup, loadById, submit, saveRecords) give it. */
typealias FetchRequest = DocumentsViewModel
