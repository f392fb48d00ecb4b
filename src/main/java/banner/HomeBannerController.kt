package banner

/** The house ads in the banner's place (app.ads.AdBannerView). */
typealias HomeBannerController = app.ads.AdBannerView
