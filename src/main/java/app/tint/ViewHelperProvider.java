/*
 * A single accessor through which implementers hand out a ServiceClient.
 */
package app.tint;

public interface ViewHelperProvider {
    ServiceClient getViewHelper();
}
