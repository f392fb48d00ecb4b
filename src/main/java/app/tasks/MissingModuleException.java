/*
 * Unchecked exception carrying a Feature. Its message is computed on every call as "Missing "
 * followed by the feature's string form.
 */
package app.tasks;

import com.google.android.gms.common.Feature;

public final class MissingModuleException extends UnsupportedOperationException {

    public final Feature feature;

    public MissingModuleException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing " + this.feature;
    }
}
