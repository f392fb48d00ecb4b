/*
 * Loads with retry through the owner's app-open policy, passing width and height unchanged.
 */
package ads2

suspend fun applySettings(owner: Ad, width: Int, height: Int) {
    owner.appOpenPolicyLazy.value.loadWithRetry(width, height)
}
