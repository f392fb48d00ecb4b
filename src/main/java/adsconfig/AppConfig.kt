package adsconfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Which ads the app has and their unit ids. The ids are the placeholder unit that the ads2 loaders
 * use ("CQ7I8GW"); a null id turns that format off.
 */
class AppConfig {
    private val bannerUnitId = MutableStateFlow<String?>(AD_UNIT_ID)

    /** Unit id of the interstitial ads, or null when the app shows none. */
    fun contract(): String? = AD_UNIT_ID

    /** Unit id of the app-open ads, or null when the app shows none. */
    fun appOpenUnitId(): String? = AD_UNIT_ID

    /** Unit id of the banner; a new id replaces the banner, null removes it. */
    fun bannerUnitId(): Flow<String?> = bannerUnitId

    companion object {
        const val AD_UNIT_ID = "CQ7I8GW"
    }
}
