package consent

import controller.AdsController

/** The activity that holds the ads and the permission requests. */
interface AdHost {
    val adsController: AdsController
    val consentManager: ConsentManager
}
