package app.perms

/** Hands a host's object to the dialogs it shows; AskPermsFragment puts itself here for DefaultNoPermsDialog. */
class ValueHolder(val value: Any?)
