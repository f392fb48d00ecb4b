package ads2

/** A failed ad load (for example "no fill"); FullscreenAdController goes on with its next attempt. */
class AdLoadException(message: String?) : Exception(message)
