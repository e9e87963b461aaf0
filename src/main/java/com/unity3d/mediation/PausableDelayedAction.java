package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs an action after a delay that only counts down while the monitored activity is resumed.
 */
public class PausableDelayedAction {
    // Monitor for when this delayed action should be paused and resumed.
    public final ActivityStateMonitor monitor;
    /**
     * -1 means nothing has been scheduled yet.
     */
    public final AtomicLong lastUpdateTime = new AtomicLong(-1L);
    // Keep track of how long this action is still delayed for.
    public final AtomicLong remainingDelay = new AtomicLong(-1L);

    // The main-thread handler the action is posted to.
    public final Handler handler;

    // The action to run once the delay has elapsed.
    public final Runnable action;

    // Pauses and resumes this delayed action with the activity state.
    public final ActivityStateMonitor.ActivityStateListener stateListener;

    public PausableDelayedAction (ActivityStateMonitor monitor, Runnable action) {
        this.action = action;
        this.stateListener = new LifecycleTimerListener(this);
        this.monitor = monitor;
        if (!this.monitor.listeners.contains(this.stateListener))
        {
            this.monitor.listeners.add(this.stateListener);
        }
        this.handler = new Handler(Looper.getMainLooper());
    }

    public synchronized void schedule(long delay) {
        lastUpdateTime.set(SystemClock.elapsedRealtime());
        remainingDelay.set(delay);
        // When the activity isn't resumed, the delay is only stored and the resume listener posts
        // it later. A negative delay is stored but never posted.
        if (monitor.state.get() == ActivityStateMonitor.ActivityState.RESUMED && delay >= 0L)
        {
            // Clears everything queued on this handler, so only the newest action is pending.
            if (handler.hasMessages(0)) {
                handler.removeCallbacksAndMessages(null);
            }
            handler.postDelayed(action, delay);
        }
    }
}
