/*
 * Static facade that forwards log and reset to LogImpl, and the enabled check to LogState.
 */
package app.logging;

public abstract class Logger2 {

    public static void log(String str) {
        LogImpl.log(str);
    }

    public static void reset() {
        LogImpl.reset();
    }

    public static boolean isEnabled() {
        return LogState.isEnabled();
    }

}
