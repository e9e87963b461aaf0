package com.google.android.play.core.appupdate;

import android.content.Context;
import android.util.Log;

/**
 * The mediation library's logger, and the module that carries the context to the app update
 * component.
 */
public class i {
    private static final String TAG = "Mediation";

    public Object a;

    public i(int kind) {
    }

    public i(Context context) {
        a = context;
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message) {
        Log.i(TAG, message);
    }

    public static void j(String message) {
        Log.w(TAG, message);
    }

    public static void i(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
