// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served here): only the members the app calls; every ad load fails as "no fill".
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
