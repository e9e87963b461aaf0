package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.tracking.TrackingClient;

import kotlin.jvm.functions.l;

/**
 * Runnable that runs one retry attempt of a request.
 *
 */
public final class RetryRunnable implements Runnable {

    public final DefaultRetryManager retryManager;
    /**
     * The same request function is handed to every attempt, so each retry repeats the identical
     * request.
     */
    public final l request;
    public final String tag;
    public final TrackingClient.Callback callback;
    public final RetryManager.CallbackFiringBehavior callbackFiringBehavior;
    public final int attemptCount;

    public RetryRunnable(DefaultRetryManager retryManager,
                         l request,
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
        DefaultRetryManager retryManager = this.retryManager;
        l request = this.request;
        String tag = this.tag;
        TrackingClient.Callback callback = this.callback;
        RetryManager.CallbackFiringBehavior callbackFiringBehavior = this.callbackFiringBehavior;
        int attemptCount = this.attemptCount;

        // Every captured value is passed to b.h, with its name, before the request function is
        // invoked.
        com.google.ads.mediation.unity.b.h(retryManager, "this$0");
        com.google.ads.mediation.unity.b.h(request, "$request");
        com.google.ads.mediation.unity.b.h(tag, "$tag");
        com.google.ads.mediation.unity.b.h(callback, "$callback");
        com.google.ads.mediation.unity.b.h(callbackFiringBehavior, "$callbackFiringBehavior");

        request.a(
                new RetryCallback(retryManager, request, tag, callback, callbackFiringBehavior, attemptCount));
    }


}
