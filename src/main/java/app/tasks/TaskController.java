/*
 * Contract for a controllable client task. It is attached with a request, started and stopped,
 * queried for its state flags, name, features and pending set, and it routes results and a
 * listener.
 */
package app.tasks;

import app.api.Feature;
import app.listeners.ClientListener;
import app.services.ProgressCallbacks;
import app.services.ServiceAccessor;

import java.util.Set;

public interface TaskController {

    void attach(ServiceAccessor request, Set set);

    void cancelRequest(String requestId);

    Feature[] getItems();

    String getName();

    Set getPending();

    int getState();

    void handleResult(ProgressCallbacks result);

    boolean isFinished();

    boolean isReady();

    boolean isRunning();

    void setListener(ClientListener listener);

    void start();

    void stop();
}
