/*
 * Checks that PausableDelayedAction, watching an activity through ActivityStateMonitor, counts its
 * delay only while the activity is resumed. Worked case: 1000 ms is scheduled and 500 ms pass. A 5
 * s pause then fires nothing. After resume, the remaining 500 ms must pass exactly: nothing at
 * 499, one run at 500.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PausableDelayedActionTest {

    @Test
    public void actionPausedHalfWayRunsOnlyAfterResumeWithTheRemainingTime() {
        DefaultActivityProvider provider = new DefaultActivityProvider(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ActivityStateMonitor monitor = new ActivityStateMonitor(provider, controller.get());
        AtomicInteger runs = new AtomicInteger();
        PausableDelayedAction action = new PausableDelayedAction(monitor, runs::incrementAndGet);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        action.schedule(1000);
        looper.idleFor(Duration.ofMillis(500));
        controller.pause();
        // Five seconds is far beyond the full 1000 ms, so a run here would mean paused time was
        // counted.
        looper.idleFor(Duration.ofSeconds(5));
        assertEquals(0, runs.get());

        controller.resume();
        // Stopping at 499 shows that the remainder is neither rounded down nor restarted at 1000.
        looper.idleFor(Duration.ofMillis(499));
        assertEquals(0, runs.get());
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(1, runs.get());
    }
}
