/*
 * Runs one attempt of a retried request. run invokes the stored request function with a new
 * RetryCallback built from the same manager, tag, callback, firing behavior and attempt count, so
 * that the callback can report the attempt's outcome back to the retry manager.
 */
package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.tracking.TrackingClient;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that runs one retry attempt of a request.
 *
 */
public final class RetryRunnable implements Runnable {

    public final RetryManager retryManager;
    public final Function1 request;
    public final String tag;
    public final TrackingClient.Callback callback;
    public final RetryManager.CallbackFiringBehavior callbackFiringBehavior;
    /**
     * Passed to the RetryCallback unchanged; RetryCallback adds one when it asks the manager for
     * another attempt.
     */
    public final int attemptCount;

    public RetryRunnable(RetryManager retryManager,
                         Function1 request,
                         String tag,
                         TrackingClient.Callback callback,
                         RetryManager.CallbackFiringBehavior callbackFiringBehavior,
                         int attemptCount
    ) {
        this.retryManager = retryManager;
        this.request = request;
        this.tag = tag;
        this.callback = callback;
        this.callbackFiringBehavior = callbackFiringBehavior;
        this.attemptCount = attemptCount;
    }

    @Override
    public final void run() {
        // The fields are copied to locals before checking. attemptCount is a primitive int, so it
        // is not among the null checks below.
        RetryManager retryManager = this.retryManager;
        Function1 request = this.request;
        String tag = this.tag;
        TrackingClient.Callback callback = this.callback;
        RetryManager.CallbackFiringBehavior callbackFiringBehavior = this.callbackFiringBehavior;
        int attemptCount = this.attemptCount;

        // Every captured value is null-checked, with its name, before the request function is
        // invoked.
        Intrinsics.checkNotNullParameter(retryManager, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(callbackFiringBehavior, "$callbackFiringBehavior");

        // The request function's Unit result is discarded; the attempt's outcome arrives only
        // through the RetryCallback passed in.
        request.invoke(
                new RetryCallback(retryManager, request, tag, callback, callbackFiringBehavior, attemptCount));
    }


}
