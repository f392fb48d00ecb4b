package app.tasks;

import app.api.StatusResult;

/**
 * Receives the status result of a finished request.
 */
public interface ResultListener {
    void onResult(StatusResult result);
}
