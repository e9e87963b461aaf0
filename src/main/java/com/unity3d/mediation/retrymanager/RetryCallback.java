package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.tracking.TrackingClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

/**
 * Callback for a single attempt of a retried request.
 *
 */
public final class RetryCallback implements TrackingClient.Callback {

    public final RetryManager retryManager;
    public final Function1<TrackingClient.Callback, Unit> request;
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
    public RetryCallback(RetryManager retryManager,
                  Function1<? super TrackingClient.Callback, Unit> request,
                  String tag,
                  TrackingClient.Callback callback,
                  RetryManager.CallbackFiringBehavior callbackFiringBehavior,
                  int attemptCount) {

        this.retryManager = retryManager;
        this.request = (Function1<TrackingClient.Callback, Unit>) request;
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
        Intrinsics.checkNotNullParameter(e, "e");
        this.retryManager.retryRequest(request, tag, callback, callbackFiringBehavior, attemptCount + 1, e.getMessage() == null ? "" : e.getMessage());

        // In any other firing behaviour, a failed attempt is never passed to the caller from here.
        if (this.callbackFiringBehavior == RetryManager.CallbackFiringBehavior.PER_ATTEMPT) {
            this.callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // When the response is not successful, the reason is the code alone if the message is
        // empty, and otherwise the code, " - " and the message joined.
        if (!response.isSuccessful()) {
            this.retryManager.retryRequest(request,
                    tag,
                    callback,
                    callbackFiringBehavior,
                    attemptCount + 1,
                    response.code() + (response.message().length() == 0 ? "" : " - " + response.message())
            );
        }

        // Outside PER_ATTEMPT, the caller sees only successful responses. Those are exactly
        // the attempts that were not retried above.
        if (callbackFiringBehavior == RetryManager.CallbackFiringBehavior.PER_ATTEMPT || response.isSuccessful()) {
            callback.onResponse(response);
        }
    }
}
