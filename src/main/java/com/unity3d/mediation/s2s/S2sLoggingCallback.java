package com.unity3d.mediation.s2s;

import com.unity3d.mediation.Logger;
import com.unity3d.mediation.tracking.TrackingClient;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

/**
 * S2S Logging Callback to log success and failures.
 */
public final class S2sLoggingCallback implements TrackingClient.Callback {

    /**
     * Log successful s2s callback
     *
     * @param response the data from the network request
     */
    @Override
    public void onResponse(Response response) {
        // Logs success for every response passed in, without looking at its contents.
        Intrinsics.checkNotNullParameter(response, "response");
        Logger.debug("Successfully sent s2s callback event");
    }

    /**
     * Log error for failed s2s callbacks
     *
     * @param e the error data
     */
    @Override
    public void onFailure(Exception e) {
        // The exception's message is not included in the log line.
        Intrinsics.checkNotNullParameter(e, "e");
        Logger.debug("Failed to send an s2s callback event");
    }
}
