package app.alert

/** What a dialog shows, filled by EnumPrefFunction's dialog kinds: its message. */
class DialogBuilder {
    var message: Int = 0
        private set

    fun setMessage(resId: Int) {
        message = resId
    }
}
