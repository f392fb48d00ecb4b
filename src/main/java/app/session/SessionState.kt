package app.session

/** The app component's session state member; nothing in this app reads it yet. */
interface SessionState
