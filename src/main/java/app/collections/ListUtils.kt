package app.collections

/** List helpers as the decompiled Java names them. */
object ListUtils {
    /** The list's first item (Kotlin's first(), under the name the decompiler gave it). */
    @JvmStatic
    fun copyOf(list: List<*>): Any? = list.first()
}
