package adsconfig

/** The activity's ads configuration. */
class AdsComponent {
    val appConfig: AppConfig = AppConfig()
}
