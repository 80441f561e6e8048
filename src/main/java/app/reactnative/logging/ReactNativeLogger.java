/*
 * Static helpers that write React Native messages to the app logger and, for warnings and errors,
 * also to the JavaScript log.
 */
package app.reactnative.logging;

import android.util.Log;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.util.RCTLog;

import logging.Logger;

public abstract class ReactNativeLogger {

    public static void logInfo(String message) {
        Logger.info("ReactNative", message);
    }

    private static String toRctLogLevel(int logLevel) {
        // Maps Android levels to RCTLog names: VERBOSE and DEBUG map to log, INFO and WARN to
        // warn, ERROR to error, and anything else (for example ASSERT) to none.
        switch (logLevel) {
            case Log.VERBOSE:
            case Log.DEBUG:
                return "log";
            case Log.INFO:
            case Log.WARN:
                return "warn";
            case Log.ERROR:
                return "error";
        }
        return "none";
    }

    private static void sendLogToJs(ReactContext context, String log, int logLevel) {
        // Drops the message if the level is below WARN or if the context or the message is null.
        if (logLevel >= Log.WARN && context != null && log != null) {
            context.getJSModule(RCTLog.class).logIfNoNativeHook(toRctLogLevel(logLevel), log);
        }
    }

    public static void logErrorToJs(ReactContext context, String log) {
        // Sent at WARN, so JavaScript shows a warn while the native log records an error.
        sendLogToJs(context, log, Log.WARN);
        Logger.error("ReactNative", log);
    }
}
