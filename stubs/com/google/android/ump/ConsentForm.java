// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump, not served here): only the members the app calls; the consent information updates, the form shows nothing.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
