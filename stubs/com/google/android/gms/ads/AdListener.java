// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served here): only the members the app calls; every ad load fails as "no fill".
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
