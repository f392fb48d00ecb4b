/*
 * Marker interface that narrows AdHost and declares no members of its own.
 */
package ads2;

import consent.AdHost;

public interface AdOpenCallback extends AdHost {

}
