/*
 * Four named int constants with consecutive values; the abstract class holds no other state.
 */
package app.res.attrs;

public abstract class DrawableIds {

    public static final int drawableFirst = 2130837537;

    public static final int drawableSecond = 2130837538;

    public static final int drawableThird = 2130837539;

    public static final int drawableFourth = 2130837540;

}
