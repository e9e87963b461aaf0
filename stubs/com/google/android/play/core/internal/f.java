// Stands in for Play Core's internal logger: logs formatted messages.
package com.google.android.play.core.internal;

import android.util.Log;

public class f {
    private static final String TAG = "PlayCore";

    public void d(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }

    public void b(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
