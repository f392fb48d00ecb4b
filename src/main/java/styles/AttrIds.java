/*
 * Holds five constant int arrays of attribute ids, of lengths five, seven, ten, twelve and two.
 * Each array lists its ids in ascending numeric order, and attrIdsFirst and attrIdsFifth share the
 * same first id. Any code that reads these arrays by position depends on this exact order, so
 * moving an entry changes which id that position returns.
 */
package styles;

// Container class for integer arrays that hold attr IDs
public abstract class AttrIds {

    public static final int[] attrIdsFirst = {
            16843173,
            16843551,
            16844359,
            2130903089,
            2130903667
    };

    public static final int[] attrIdsSecond = {
            2130903562,
            2130903563,
            2130903564,
            2130903565,
            2130903566,
            2130903567,
            2130903568
    };

    public static final int[] attrIdsThird = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130903560,
            2130903569,
            2130903570,
            2130903571,
            2130904277
    };

    public static final int[] attrIdsFourth = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    public static final int[] attrIdsFifth = {
            16843173,
            16844052
    };
}
