/*
 * Binder interface exposing a service version and a FeatureMap callback.
 */
package services.broker;

import android.os.IInterface;

import dynamic.FeatureMap;

public interface ServiceBroker extends IInterface {
    int getServiceVersion();

    FeatureMap getCallback();
}
