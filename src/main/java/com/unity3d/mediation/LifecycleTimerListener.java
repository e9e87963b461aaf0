/*
 * Keeps a PausableDelayedAction's countdown in step with the activity: resuming reschedules the
 * remaining delay, while pausing banks the time already spent and cancels the pending post.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

// Pauses and resumes the delayed action as the monitored activity changes state.
public class LifecycleTimerListener implements ActivityStateMonitor.ActivityStateListener {
    public final PausableDelayedAction timer;

    public LifecycleTimerListener(PausableDelayedAction timer) {
        this.timer = timer;
    }

    @Override
    public void onStateChanged(ActivityStateMonitor.ActivityState newState) {
        if (newState == ActivityStateMonitor.ActivityState.RESUMED) {
            timer.lastUpdateTime.set(SystemClock.elapsedRealtime());
            timer.schedule(timer.remainingDelay.get());
        } else if (newState == ActivityStateMonitor.ActivityState.PAUSED) {
            // Subtracts the time since the last resume or schedule; for example, 5000 ms left,
            // resumed at 10000 and paused at 12000 leaves 3000. The value can go negative, and
            // schedule posts nothing for a negative delay.
            timer.remainingDelay.set(timer.remainingDelay.get() - (SystemClock.elapsedRealtime() - timer.lastUpdateTime.get()));
            if (timer.handler.hasMessages(0)) {
                timer.handler.removeCallbacksAndMessages(null);
            }
        }
    }

}
