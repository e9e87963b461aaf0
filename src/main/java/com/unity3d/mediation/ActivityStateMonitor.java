/*
 * Tracks the lifecycle state of one activity and passes each change on to registered listeners.
 * The constructor seeds the state and creates a forwarder bound to this monitor. It then registers
 * that forwarder with the application, which from then on updates the state and calls
 * notifyStateListeners.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ActivityStateMonitor {
    // The activity whose lifecycle is monitored.
    public final Activity activity;

    // Current state of the monitored activity.
    public final AtomicReference<ActivityState> state;

    public interface ActivityStateListener {
        void onStateChanged(ActivityState newState);
    }

    // When state changes it notifies anyone who's listening.
    public final List<ActivityStateListener> listeners;

    public enum ActivityState {
        RESUMED,
        PAUSED,
        DESTROYED,
        UNKNOWN
    }

    public ActivityStateMonitor (ActivityProvider components, Activity activity) {
        this.activity = activity;
        // Starts as RESUMED only if the provider's current activity is this same instance;
        // otherwise it is UNKNOWN until the first resumed, paused or destroyed callback.
        this.state = new AtomicReference<>(((DefaultActivityProvider) components).currentActivity.get() == activity ? ActivityState.RESUMED : ActivityState.UNKNOWN);
        this.listeners = Collections.synchronizedList(new ArrayList<>());
        this.lifecycleCallbacks = new ActivityStateForwarder(this);
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static void notifyStateListeners(ActivityStateMonitor monitor) {
        // Reads the state again for each listener, so a change made during the loop reaches the
        // listeners that come after it.
        for (ActivityStateListener listener : monitor.listeners)
        {
            listener.onStateChanged(monitor.state.get());
        }
    }

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
}
