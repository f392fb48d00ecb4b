/*
 * Runs fetchCollection on the IO dispatcher and returns its result, which is either null or a
 * non-empty collection.
 */
package ads2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchCollectionTask(source: suspend () -> Collection<*>?) = withContext(Dispatchers.IO, {
    fetchCollection(source)
})
