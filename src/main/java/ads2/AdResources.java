/*
 * Holds a single-entry static int array of style resource identifiers.
 */
package ads2;

public abstract class AdResources {

    public static final int[] styleIds = new int[]{2130903082};

}
