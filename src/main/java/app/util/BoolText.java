package app.util;

public abstract class BoolText {
    /** Converts a boolean to a string. */
    public static final String toText(boolean bool) {
        // Always lowercase, the same text Boolean.toString gives.
        return bool ? "true" : "false";
    }
}
