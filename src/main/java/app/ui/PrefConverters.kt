package app.ui

/** Value converters of the preference delegates: stored values are read and written as they are. */
object PrefConverters {
    @JvmField val INT_READ: (Any?) -> Any? = { it as Int }
    @JvmField val INT_WRITE: (Any?) -> Any? = { it as Int }
    @JvmField val LONG_READ: (Any?) -> Any? = { it as Long }
    @JvmField val LONG_WRITE: (Any?) -> Any? = { it as Long }
    @JvmField val IDENTITY_READ: (Any?) -> Any? = { it }
    @JvmField val IDENTITY_WRITE: (Any?) -> Any? = { it }
}
