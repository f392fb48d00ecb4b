package app.ui

import app.functional.UnaryFunction

/** Value converters of the preference delegates: stored values are read and written as they are. */
object PrefConverters {
    @JvmField val INT_READ = UnaryFunction { it as Int }
    @JvmField val INT_WRITE = UnaryFunction { it as Int }
    @JvmField val LONG_READ = UnaryFunction { it as Long }
    @JvmField val LONG_WRITE = UnaryFunction { it as Long }
    @JvmField val IDENTITY_READ = UnaryFunction { it }
    @JvmField val IDENTITY_WRITE = UnaryFunction { it }
}
