/*
 * Marker interface extending RateHelperHolder without adding any members.
 */
package app.rate;

public interface RateHelperOwner extends RateHelperHolder {
}
