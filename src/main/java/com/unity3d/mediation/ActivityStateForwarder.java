/*
 * Receives application-wide activity lifecycle callbacks and acts only for the one activity its
 * monitor watches. For that activity it records RESUMED, PAUSED or DESTROYED in the monitor's
 * state, then has the monitor notify its listeners. The created, started, stopped and save-state
 * callbacks change nothing.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// Forwards lifecycle callbacks of the monitored activity into the activity monitor.
public class ActivityStateForwarder implements Application.ActivityLifecycleCallbacks {
    public final ActivityStateMonitor monitor;

    public ActivityStateForwarder(ActivityStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Don't do anything here.
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Don't do anything here.
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Registered on the whole application, so every activity's callbacks arrive here; the
        // reference comparison keeps other activities from changing the state.
        if (monitor.activity == activity) {
            // The state is set before notifying because listeners read it back from the monitor,
            // not from an argument.
            monitor.state.set(ActivityStateMonitor.ActivityState.RESUMED);
            ActivityStateMonitor.notifyStateListeners(monitor);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (monitor.activity == activity) {
            monitor.state.set(ActivityStateMonitor.ActivityState.PAUSED);
            ActivityStateMonitor.notifyStateListeners(monitor);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Don't do anything here.
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Don't do anything here.
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (monitor.activity == activity) {
            monitor.state.set(ActivityStateMonitor.ActivityState.DESTROYED);
            ActivityStateMonitor.notifyStateListeners(monitor);
        }
    }
}
