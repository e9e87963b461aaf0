/*
 * Runs each task later on the main thread by posting it to a Handler bound to the main Looper,
 * even when execute is called from the main thread.
 */
package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;

public class DefaultMainThreadExecutor implements MainThreadExecutor {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
