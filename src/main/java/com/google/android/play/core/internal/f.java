package com.google.android.play.core.internal;

import android.util.Log;

import java.util.UUID;

/**
 * Holds the session id of one mediation session, and logs formatted messages.
 */
public class f {
    private static final String TAG = "PlayCore";

    public final String a = UUID.randomUUID().toString();

    public void d(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    public void b(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
