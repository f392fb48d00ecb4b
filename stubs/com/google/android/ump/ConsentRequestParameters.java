// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump, not served here): only the members the app calls; the consent information updates, the form shows nothing.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
