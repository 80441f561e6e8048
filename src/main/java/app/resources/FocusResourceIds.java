/*
 * Holds two fixed int ids, assigned once in a static initializer.
 */
package app.resources;

public abstract class FocusResourceIds {
    public static final int firstId;
    public static final int secondId;

    static {
        firstId = 2131362465;
        secondId = 2131362740;
    }
}
