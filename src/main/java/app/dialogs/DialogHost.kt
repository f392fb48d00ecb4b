package app.dialogs

/** A screen that shows the dialogs of its jobs as its own children (a marker of their host). */
interface DialogHost
