/*
 * Callback interface that receives a ConnectionResult through its single method.
 */
package app.tasks;

import com.google.android.gms.common.ConnectionResult;

public interface ResultListener {
    void onResult(ConnectionResult result);
}
