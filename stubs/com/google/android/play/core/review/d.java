// Stands in for Play Core's ReviewManager.
package com.google.android.play.core.review;

import android.os.Handler;
import android.os.Looper;

public class d {
    public final g a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public d(g service) {
        a = service;
    }
}
