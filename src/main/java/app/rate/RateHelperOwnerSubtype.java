/*
 * Narrows RateHelperOwner further while declaring no members of its own.
 */
package app.rate;

public interface RateHelperOwnerSubtype extends RateHelperOwner {
}
