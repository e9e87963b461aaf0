package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.tracking.TrackingClient;

import kotlin.j;
import kotlin.jvm.functions.l;

import okhttp3.d0;

/**
 * Callback for a single attempt of a retried request.
 *
 */
public final class RetryCallback implements TrackingClient.Callback {

    public final DefaultRetryManager retryManager;
    public final l<TrackingClient.Callback, j> request;
    public final String tag;
    public final TrackingClient.Callback callback;
    public final RetryManager.CallbackFiringBehavior callbackFiringBehavior;
    public final int attemptCount;

    /**
     * Constructor for retriable callback.
     *
     * @param retryManager instance of retry manager
     * @param request function that performs the request
     * @param tag tag for the request
     * @param callback Callback for the request
     * @param callbackFiringBehavior when the callback is notified
     * @param attemptCount Current count of attempts
     */
    public RetryCallback(DefaultRetryManager retryManager,
                  l<? super TrackingClient.Callback, j> request,
                  String tag,
                  TrackingClient.Callback callback,
                  RetryManager.CallbackFiringBehavior callbackFiringBehavior,
                  int attemptCount) {

        this.retryManager = retryManager;
        this.request = (l<TrackingClient.Callback, j>) request;
        this.tag = tag;
        this.callback = callback;
        this.callbackFiringBehavior = callbackFiringBehavior;
        this.attemptCount = attemptCount;
    }

    /**
     * The next attempt is requested with attemptCount + 1 before the caller is told anything. A
     * null exception message becomes an empty reason.
     */
    @Override
    public void onFailure(Exception e) {
        com.google.ads.mediation.unity.b.h(e, "e");
        this.retryManager.retryRequest(request, tag, callback, callbackFiringBehavior, attemptCount + 1, e.getMessage() == null ? "" : e.getMessage());

        // In any other firing behaviour, a failed attempt is never passed to the caller from here.
        if (this.callbackFiringBehavior == RetryManager.CallbackFiringBehavior.PER_ATTEMPT) {
            this.callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(d0 response) {
        com.google.ads.mediation.unity.b.h(response, "response");
        // When l() is false, the reason is e_3 alone if d is empty, and otherwise e_3, " - " and d
        // joined.
        if (!response.l()) {
            this.retryManager.retryRequest(request,
                    tag,
                    callback,
                    callbackFiringBehavior,
                    attemptCount + 1,
                    response.e_3 + (response.d.length() == 0 ? "" : " - " + response.d)
            );
        }

        // Outside PER_ATTEMPT, the caller sees only responses where l() is true. Those are exactly
        // the attempts that were not retried above.
        if (callbackFiringBehavior == RetryManager.CallbackFiringBehavior.PER_ATTEMPT || response.l()) {
            callback.onResponse(response);
        }
    }
}
