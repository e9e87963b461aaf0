/*
 * Static wrappers over android.util.Log that write every message under one shared tag, so one
 * logcat filter finds all of them.
 */
package com.unity3d.mediation;

import android.util.Log;

/** The mediation library's logger. */
public final class Logger {
    private static final String TAG = "Mediation";

    private Logger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    /**
     * Only the error level takes a throwable, and Log appends its stack trace to the message.
     */
    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
