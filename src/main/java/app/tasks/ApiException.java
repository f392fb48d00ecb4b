/*
 * Checked exception that wraps a Status. Its message is the status code, a colon and space, then
 * the status message or empty text when that is null.
 */
package app.tasks;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

    public final Status status;

    public ApiException(Status status) {
        super(
                status.getStatusCode()
                        + ": "
                        + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
