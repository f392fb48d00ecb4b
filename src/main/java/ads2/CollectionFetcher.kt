/*
 * Calls source once and returns null for both a null and an empty result.
 */
package ads2

suspend fun fetchCollection(source: suspend () -> Collection<*>?): Collection<*>? {
    val collection = source()
    return if (collection == null || collection.isEmpty()) null else collection
}
