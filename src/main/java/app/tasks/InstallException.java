/*
 * ApiException for install failures. It is built either from a Status or from an error code whose
 * message is looked up in the InstallErrors tables.
 */
package app.tasks;

import app.install.InstallErrors;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

public final class InstallException extends ApiException {
    public InstallException(int i) {
        super(new Status(i, message(i), null, null));
        if (i == 0) {
            // Code 0 is rejected only after the superclass constructor has run, because super must
            // come first.
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    public InstallException(Status status) {
        super(status);
    }

    private static String message(int i) {
        HashMap descriptions = InstallErrors.descriptions;
        Integer valueOf = Integer.valueOf(i);
        String str = "";
        if (descriptions.containsKey(valueOf)) {
            HashMap anchors = InstallErrors.anchors;
            if (anchors.containsKey(valueOf)) {
                // A description is added only when both tables contain the code. Otherwise the
                // text after "Install Error(n): " is empty, and the %d is formatted in the default
                // locale.
                str =
                        ((String) descriptions.get(valueOf))
                                + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#"
                                + ((String) anchors.get(valueOf))
                                + ")";
            }
        }
        return String.format(Locale.getDefault(), "Install Error(%d): %s", valueOf, str);
    }
}
