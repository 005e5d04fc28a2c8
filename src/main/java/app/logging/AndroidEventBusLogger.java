/*
 * Sends EventBus log messages to Android's Log under the fixed tag EventBus and maps
 * java.util.logging levels onto Log priorities. Messages at Level.OFF are dropped, and the
 * constructor's tag is ignored.
 */
package app.logging;

import android.util.Log;

import org.greenrobot.eventbus.Logger;

import java.util.logging.Level;

public class AndroidEventBusLogger implements Logger {

    public static final boolean androidLogAvailable;

    static {
        // Class.forName throws when android.util.Log is not on the classpath, which leaves the
        // flag false.
        boolean androidLogAvailableCheck = false;
        try {
            androidLogAvailableCheck = Class.forName("android.util.Log") != null;
        } catch (ClassNotFoundException ignored) {
        }
        androidLogAvailable = androidLogAvailableCheck;
    }

    /**
     * Maps by Level.intValue thresholds: below FINE gives VERBOSE, then DEBUG up to INFO, INFO,
     * WARN, and ERROR from SEVERE up. For example, CONFIG (700) lies between FINE (500) and INFO
     * (800), so it maps to DEBUG.
     */
    public final int toAndroidPriority(Level level) {
        int value = level.intValue();
        if (value < Level.INFO.intValue()) {
            if (value < Level.FINE.intValue()) {
                return Log.VERBOSE;
            }
            return Log.DEBUG;
        } else if (value < Level.WARNING.intValue()) {
            return Log.INFO;
        } else if (value < Level.SEVERE.intValue()) {
            return Log.WARN;
        } else {
            return Log.ERROR;
        }
    }

    public AndroidEventBusLogger(String tag) {
    }

    @Override
    public void log(Level level, String msg) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), /*tag*/"EventBus", msg);
        }
    }

    @Override
    public void log(Level level, String msg, Throwable error) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), /*tag*/"EventBus", msg + "\n" + Log.getStackTraceString(error));
        }
    }
}
