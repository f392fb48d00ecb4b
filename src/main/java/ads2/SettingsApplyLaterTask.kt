/*
 * Loads with retry through the owner's interstitial policy, passing width and height unchanged.
 */
package ads2

suspend fun applySettingsLater(owner: Ad, width: Int, height: Int) {
    owner.interstitialPolicyLazy.value.loadWithRetry(width, height)
}
