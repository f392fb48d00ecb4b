package app.rec

/** A value handed to a callback; EnumPrefFunction kind 4 reads it back. */
class CallbackDelegate(@JvmField val value: Any?)
