/*
 * Tracks the foreground activity through application lifecycle callbacks, registered at
 * construction; only resume and pause do any work.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

/** Keeps the resumed activity of the application in currentActivity, or null when none is. */
public class DefaultActivityProvider implements ActivityProvider, Application.ActivityLifecycleCallbacks {
    public final AtomicReference<Activity> currentActivity = new AtomicReference<>();

    public DefaultActivityProvider(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A newly resumed activity always replaces the one recorded before it.
        currentActivity.set(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // compareAndSet clears the field only if the paused activity is still the current one. If
        // A's pause arrives after B's resume, B stays recorded.
        currentActivity.compareAndSet(activity, null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
