package app.config

/** The app component's remote configuration member; nothing in this app reads it yet. */
interface ConfigSource
