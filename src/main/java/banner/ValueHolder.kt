package banner

/** One value that the banner's parts share (its "ad loaded" flow). */
class ValueHolder {
    var value: Any? = null
}
