/*
 * Routes log messages to android.util.Log by level, and every message is gated by flags that are
 * all copied from AppConfig.ENABLE_LOGS. The flags are final and read once when this class is
 * initialized, so later changes in AppConfig are not seen. When logging is on, handleLog first
 * writes a separator line at debug level and then the message at the requested level, and levels
 * it does not recognise are written as errors.
 */
package com.talrovik.crayonpuzzle.logmanager;

import android.util.Log;

import com.talrovik.crayonpuzzle.config.AppConfig;

/**
 * This class controls the logging part, setting flag in {@link AppConfig} will help
 * us in enabling or disabling the logs.
 * e.g. {@link AppConfig#ENABLE_LOGS}
 */
public final class LogHelper {
    private static final Boolean isLoggingEnabled = AppConfig.ENABLE_LOGS;
    private static final Boolean isErrorLoggingEnabled = AppConfig.ENABLE_LOGS;
    private static final Boolean isWarnLoggingEnabled = AppConfig.ENABLE_LOGS;
    /**
     * The only public flag, so callers can read it directly.
     */
    public static final Boolean isDebugLoggingEnabled = AppConfig.ENABLE_LOGS;
    private static final Boolean isInfoLoggingEnabled = AppConfig.ENABLE_LOGS;

    /**
     * @param type , this method should be called ONLY using
     *             <ul>
     *             <li>{@link Log#DEBUG}</li>
     *             <li>{@link Log#ERROR}</li>
     *             <li>{@link Log#INFO}</li>
     *             <li>{@link Log#WARN}</li>
     *             </ul>
     */
    public static final void handleLog(int type, String tag, String msg) {
        if (isLoggingEnabled) {
            // The separator goes out at debug level before every message, including errors and
            // warnings, and only the master flag gates it.
            handleDebugLogging("------", "------------------------------------------");

            switch (type) {
                case Log.DEBUG:
                    if (isDebugLoggingEnabled) {
                        handleDebugLogging(tag, msg);
                    }
                    break;

                case Log.ERROR:
                    if (isErrorLoggingEnabled) {
                        handleErrorLogging(tag, msg);
                    }
                    break;

                case Log.INFO:
                    if (isInfoLoggingEnabled) {
                        handleInfoLogging(tag, msg);
                    }
                    break;

                case Log.WARN:
                    if (isWarnLoggingEnabled) {
                        handleWarnLogging(tag, msg);
                    }
                    break;

                // Any other level, such as Log.VERBOSE or Log.ASSERT, is logged as an error.
                default:
                    if (isErrorLoggingEnabled) {
                        handleErrorLogging(tag, msg);
                    }
                    break;
            }
        }

        return;
    }

    private static void handleErrorLogging(String tag, String msg) {
        Log.e(tag, msg);
        return;
    }

    private static void handleWarnLogging(String tag, String msg) {
        Log.w(tag, msg);
        return;
    }

    private static void handleDebugLogging(String tag, String msg) {
        Log.d(tag, msg);
        return;
    }

    private static void handleInfoLogging(String tag, String msg) {
        Log.i(tag, msg);
        return;
    }
}
