// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump, not served here): only the members the app calls; the consent information updates, the form shows nothing.
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
