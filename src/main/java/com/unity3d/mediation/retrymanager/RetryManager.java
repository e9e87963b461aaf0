package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.Logger;
import com.unity3d.mediation.NamedThreadFactory;
import com.unity3d.mediation.tracking.TrackingClient;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs a request and, when an attempt fails, runs it again after as many seconds as the retry's
 * number, at most maxRetries times. The initialization response sets maxRetries.
 */
public class RetryManager {

    /** Which outcomes reach the caller's callback. */
    public enum CallbackFiringBehavior {
        /** The outcome of every attempt. */
        PER_ATTEMPT,
        /** Only the success, or the failure once no retry is left. */
        FINAL_RESULT
    }

    public volatile int maxRetries = 3;

    public final ScheduledExecutorService scheduler =
            Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory());

    public void sendWithRetries(Function1<? super TrackingClient.Callback, Unit> request, String tag,
                                TrackingClient.Callback callback,
                                CallbackFiringBehavior callbackFiringBehavior) {
        new RetryRunnable(this, request, tag, callback, callbackFiringBehavior, 0).run();
    }

    public void retryRequest(Function1<? super TrackingClient.Callback, Unit> request, String tag,
                             TrackingClient.Callback callback,
                             CallbackFiringBehavior callbackFiringBehavior, int attemptCount,
                             String reason) {
        if (attemptCount > maxRetries) {
            Logger.warning("Request to " + tag + " failed after " + attemptCount + " attempts: " + reason);
            if (callbackFiringBehavior != CallbackFiringBehavior.PER_ATTEMPT) {
                callback.onFailure(new IOException(reason));
            }
            return;
        }
        Logger.debug("Retrying request to " + tag + " (retry " + attemptCount + "): " + reason);
        scheduler.schedule(new RetryRunnable(this, request, tag, callback, callbackFiringBehavior,
                attemptCount), attemptCount, TimeUnit.SECONDS);
    }
}
