package app.perms

/** A parent of DefaultNoPermsDialog: its holder gives the AskPermsFragment that the dialog reports to. */
interface PermsHost {
    val noPermsDialog: ValueHolder
}
