package logging;

import timber.log.Timber;

/**
 * Static facade that writes a tagged message to the app's log.
 */
public abstract class Logger {

    public static void info(String tag, String message) {
        Timber.tag(tag).i(message);
    }

    public static void error(String tag, String message) {
        Timber.tag(tag).e(message);
    }
}
