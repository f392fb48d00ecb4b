package settings


/** Puts a value under [key] into an editor through [writer] (editor, key, value); [kind] only tags the variant. */
class PrefSetter(
    private val writer: (Any?, Any?, Any?) -> Any?,
    private val kind: Int,
    private val key: String,
) : (Any?, Any?) -> Any? {
    override fun invoke(editor: Any?, value: Any?): Any? = writer.invoke(editor, key, value)
}
