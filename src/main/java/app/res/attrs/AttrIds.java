/*
 * Four int constants with consecutive values, exposed by name so code can refer to them without
 * the raw numbers.
 */
package app.res.attrs;

public abstract class AttrIds {

    public static final int attrFirst = 2130772015;

    public static final int attrSecond = 2130772016;

    public static final int attrThird = 2130772017;

    public static final int attrFourth = 2130772018;

}
